/*
 * Downloads the SDK payment-channel definition JSON from hostPlatform and hands it to Platforms
 * for parsing.
 */
package com.snail.pay.sdk.core.session;

import com.snail.pay.sdk.core.entry.Platforms;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 获取支付渠道 session
 */
public class PlatformsSession extends PaySession<Platforms> {

    public PlatformsSession(OnFinishListener<Platforms> onFinishListener) {
        super(onFinishListener);
    }

    @Override
    public String getLable() {
        return "获取充值渠道";
    }

    @Override
    public String getRequestUrl() {
        return String.format("http://%s/cms/freestore/android/sdk/sdkPaymentDefine/sdkPaymentDefine_1.7.json",
                cache.importParams.hostPlatform);
    }

    @Override
    public Class<Platforms> getCurrentClass() {
        return Platforms.class;
    }

    /**
     * Allows the inherited progress flag to be changed after the session is built.
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

}
