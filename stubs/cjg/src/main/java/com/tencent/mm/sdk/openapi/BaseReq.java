// Stand-in for the WeChat open SDK (sign-in, share and pay through the WeChat app; not
// served). The app is never installed here: the API says so, sends nothing, and no answer
// comes back.
// A request to WeChat (the old package name, which one screen still uses).
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
