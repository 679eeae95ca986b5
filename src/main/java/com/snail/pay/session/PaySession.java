/*
 * Base for the payment requests that do not create orders. It gives each subclass the shared
 * DataCache singleton and, by default, an empty parameter set that a subclass may replace.
 */
package com.snail.pay.session;

import com.snail.pay.util.DataCache;
import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.http.BaseSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * PaySession抽象类
 */
public abstract class PaySession<E extends BaseEntry> extends BaseSession<E> {
    protected DataCache cache = DataCache.getInstance();

    public PaySession(OnFinishListener<E> listener) {
        super(listener);
    }

    @Override
    public SnailParams buildParams() {
        params = new SnailParams();
        return params;
    }
}
