/*
 * Fetches a bank list script from hostPlatform and parses it into Banks. It sends no form fields,
 * since it keeps PaySession's empty buildParams.
 */
package com.snail.pay.session;

import com.snail.pay.entry.Banks;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 获取银行卡信息的接口类
 */
public class BanksSession extends PaySession<Banks> {

    public BanksSession(OnFinishListener<Banks> listener) {
        super(listener);
    }

    @Override
    public String getLable() {
        return "获取银行卡信息";
    }

    @Override
    public String getRequestUrl() {
        // Only the host comes from the cache; the resource path is fixed.
        return String.format("http://%s/cms/freestore/platform/sdk/banklist_freestore_android-1.0.js", cache.importParams.hostPlatform);
    }

    @Override
    public Class<Banks> getCurrentClass() {
        return Banks.class;
    }
}
