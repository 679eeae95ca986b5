// Stand-in for the WeChat open SDK (sign-in, share and pay through the WeChat app; not
// served). The app is never installed here: the API says so, sends nothing, and no answer
// comes back.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    boolean sendReq(com.tencent.mm.sdk.modelbase.BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
