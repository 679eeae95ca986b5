/*
 * Requests a captcha image for an account uuid and parses it into Captcha. getRequestUrl picks the
 * host from hostType and adds access id and type when the cached import params mark access mode.
 */
package com.snail.pay.sdk.core.session;

import com.snail.pay.sdk.core.entry.Captcha;
import com.snail.sdk.core.listener.OnFinishListener;
import com.snail.sdk.core.util.LogUtil;

/**
 * 验证码Session
 */
public class CaptchaSession extends PaySession<Captcha> {

    private static String TAG = "SNAILSDK_CaptchaSession";
    private String uuid;
    private int hostType = 0;

    public CaptchaSession(int hostType, String uuid, Boolean showProgress,
                          OnFinishListener<Captcha> onFinishListener) {
        super(onFinishListener);
        this.hostType = hostType;
        this.uuid = uuid;
        this.showProgress = showProgress;
    }

    @Override
    public String getRequestUrl() {
        String newurl;
        String root;
        // hostType 1 selects hostCard; any other value falls back to hostImprest.
        if (hostType == 1) {
            root = cache.importParams.hostCard;
        } else {
            root = cache.importParams.hostImprest;
        }

        String urlNormal = String.format("http://%s/Captcha.jpg?accountid=%s", root, uuid);

        if (cache.importParams.isAccess) {
            // In access mode the URL gains asid and asty ahead of accountid.
            String urlWeb = String.format("http://%s/Captcha.jpg?asid=%s&asty=%s&accountid=%s", root,
                    cache.importParams.accessid, cache.importParams.accesstype, uuid);
            newurl = urlWeb;

        } else {
            newurl = urlNormal;
        }
        LogUtil.i(TAG, String.format("请求获取验证码....UUID-%s", uuid));
        return newurl;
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
