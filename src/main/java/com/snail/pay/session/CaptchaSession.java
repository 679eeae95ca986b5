/*
 * Requests a captcha image for one account id. The host is chosen by captchaType, and access
 * fields are added when the cache's isAccess flag is on. No form parameters are sent.
 */
package com.snail.pay.session;

import com.snail.pay.entry.Captcha;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.LogUtil;

public class CaptchaSession extends PaySession<Captcha> {
    private static String logTag = "SNAILSDK_CaptchaSession";
    private int captchaType = 0;
    private String accountId;

    /**
     * 获取验证码
     * @param captchaType 1表示使用hostCard，其他使用hostImprest
     * @param accountId UUID
     * @param showProgress 是否显示提示框
     * @param listener 回调
     */
    public CaptchaSession(int captchaType, String accountId, Boolean showProgress, OnFinishListener<Captcha> listener) {
        super(listener);
        this.captchaType = captchaType;
        this.accountId = accountId;
        this.showProgress = showProgress;
    }

    @Override
    public String getRequestUrl() {
        String url;
        // Only type 1 selects hostCard; 0, 2 or any other value falls back to hostImprest.
        String host = this.captchaType == 1 ? cache.importParams.hostCard : cache.importParams.hostImprest;
        if (cache.importParams.isAccess) {
            url = String.format("http://%s/Captcha.jpg?asid=%s&asty=" + "%s&accountid=%s",
                    host, cache.importParams.accessid, cache.importParams.accesstype, this.accountId);
        } else {
            url = String.format("http://%s/Captcha.jpg?accountid=%s", host, this.accountId);
        }
        // This runs on every URL build, so each call adds a log line.
        LogUtil.i(logTag,String.format("请求获取验证码....UUID-%s",this.accountId));
        return url;
    }

    @Override
    public String getLable() {
        return "获取验证码";
    }

    @Override
    public Class<Captcha> getCurrentClass() {
        return Captcha.class;
    }
}
