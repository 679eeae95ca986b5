// Stand-in for the WeChat open SDK (sign-in, share and pay through the WeChat app; not
// served). The app is never installed here: the API says so, sends nothing, and no answer
// comes back.
// The screens implement one of the two forms (the old package's request and answer types
// or the new ones); the new form hands on to the old.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    default void onReq(com.tencent.mm.sdk.modelbase.BaseReq req) {
        onReq((BaseReq) req);
    }

    default void onResp(com.tencent.mm.sdk.modelbase.BaseResp resp) {
        onResp((BaseResp) resp);
    }

    default void onReq(BaseReq req) {
    }

    default void onResp(BaseResp resp) {
    }
}
