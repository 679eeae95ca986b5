// Stand-in for the WeChat open SDK (sign-in, share and pay through the WeChat app; not
// served). The app is never installed here: the API says so, sends nothing, and no answer
// comes back.
// WeChat's answer to a request (the old package name, which one screen still uses).
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();
}
