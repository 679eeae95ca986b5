/*
 * Base for payment-flow sessions. It gives each subclass the singleton RechargeDataCache as cache,
 * and a default form with no fields for sessions that send no parameters.
 */
package com.snail.pay.sdk.core.session;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.http.BaseSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 支付中session 基类
 *
 * @param <E>
 */
public abstract class PaySession<E extends BaseEntry> extends BaseSession<E> implements IUrlConst {

    protected RechargeDataCache cache = RechargeDataCache.getInstance();

    public PaySession(OnFinishListener<E> onFinishListener) {
        super(onFinishListener);
    }

    @Override
    public SnailParams buildParams() {
        // A new SnailParams is stored in the inherited params field on every call, so earlier
        // fields never carry over.
        params = new SnailParams();
        return params;
    }

}
