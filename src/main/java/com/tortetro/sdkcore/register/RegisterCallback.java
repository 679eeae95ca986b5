package com.tortetro.sdkcore.register;

/**
 * Reply of the registration screen: the server's JSON text, or the error text when it failed.
 */
public interface RegisterCallback {
    void onFinish(String result);

    void onError(String errorMsg);
}
