/*
 * Starts a WeChat login from an app screen: it builds and registers the WeChat API for an app id,
 * taken from a string resource or passed in, and sends an authorization request for user info. The
 * listener is stored on the DataCache singleton, the same object the entry activity reports its
 * result to.
 */
package com.albedex.wechat;

import android.app.Activity;

import com.cyrorel.utils.T;
import com.cyrorel.utils.ResUtil;
import com.albedex.data.DataCache;
import com.albedex.data.WechatUserParams;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatLoginHelper {

    private IWXAPI mWeChatApi;
    private Activity mActivity;
    private WeChatLoginResultListener listener;
    private String mAppId;

    public WeChatLoginHelper(Activity activity) {
        mActivity = activity;
        mAppId = ResUtil.getString("cyrorel_wechat_appid");
        mWeChatApi = WXAPIFactory.createWXAPI(activity, mAppId, true);
        mWeChatApi.registerApp(mAppId);
    }

    public WeChatLoginHelper(Activity activity,String appId) {
        mActivity = activity;
        mAppId = appId;
        mWeChatApi = WXAPIFactory.createWXAPI(activity, mAppId, true);
        mWeChatApi.registerApp(mAppId);
    }

    public interface WeChatLoginResultListener{
        void onResult(int code, String reason, WechatUserParams wechatUserParams);
    }


    public void weChatLogin(WeChatLoginResultListener listener) {
        this.listener = listener;
        // Stored before the checks, so a listener stays registered even when no request is sent.
        DataCache.getInstance().weChatLoginListener = listener;
        // When WeChat is missing or too old, only a toast is shown and the listener is not called
        // from here.
        if (!mWeChatApi.isWXAppInstalled()) {
            T.shortShow(mActivity, ResUtil.getString("wechat_error_uninstall"));
        } else if (!mWeChatApi.isWXAppSupportAPI()) {
            T.shortShow(mActivity, ResUtil.getString("wechat_error_version_low"));
        } else {
            // 发起微信授权请求
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The current time in milliseconds, as text, is sent as the request's state value.
            req.state = System.currentTimeMillis() + "";
            mWeChatApi.sendReq(req);
        }
    }
}
