/*
 * Fetches the bank list script from hostPlatform and parses it into Banks. It sends the empty
 * parameter set inherited from PaySession.
 */
package com.snail.pay.sdk.core.session;

import com.snail.pay.sdk.core.entry.Banks;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 银行卡请求session
 */
public class BanksSession extends PaySession<Banks> {

    public BanksSession(OnFinishListener<Banks> onFinishListener) {
        super(onFinishListener);
    }

    @Override
    public String getLable() {
        return "获取银行卡信息";
    }

    @Override
    public String getRequestUrl() {
        return String.format("http://%s/cms/freestore/platform/sdk/banklist_freestore_android-1.0.js",
                cache.importParams.hostPlatform);
    }

    @Override
    public Class<Banks> getCurrentClass() {
        return Banks.class;
    }

}
