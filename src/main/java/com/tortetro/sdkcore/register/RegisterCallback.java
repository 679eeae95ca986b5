package com.tortetro.sdkcore.register;

/**
 * Reply of the registration screen, as the server's JSON text.
 */
public interface RegisterCallback {
    void onFinish(String result);
}
