package com.tortetro.sdkcore.aas.logic;

/**
 * Login flow callbacks: forwardTo on success, end(notifyTarget, subTarget) on failure.
 */
public interface LoginCallbackListener {
    void forwardTo();
    void end(int notifyTarget, int subTarget);
}
