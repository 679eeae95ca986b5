/*
 * Downloads the payment-channel definition JSON from hostPlatform without parameters and parses it
 * into Platforms. The caller can change the inherited progress flag before running it.
 */
package com.snail.pay.session;

import com.snail.pay.entry.Platforms;
import com.snail.sdk.core.listener.OnFinishListener;

/**
 * 获取充值渠道的会话类
 */
public class PlatformsSession extends PaySession<Platforms> {

    public PlatformsSession(OnFinishListener<Platforms> listener) {
        super(listener);
    }


    @Override
    public String getLable() {
        return "获取充值渠道";
    }

    @Override
    public String getRequestUrl() {
        // Only the host varies; the file name in the path is fixed.
        return String.format("http://%s/cms/freestore/android/sdk/sdkPaymentDefine/sdkPaymentDefine_1.6.json", cache.importParams.hostPlatform);
    }

    @Override
    public Class<Platforms> getCurrentClass() {
        return Platforms.class;
    }

    /**
     * 设置是否显示进度框
     *
     * @param showProgress 是否显示
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }
}
