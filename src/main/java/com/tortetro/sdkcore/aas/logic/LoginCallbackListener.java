package com.tortetro.sdkcore.aas.logic;

/**
 * Login flow callbacks: forwardTo on success, end(notifyTarget, subTarget) on failure. The
 * screens also take the one-argument end that the older flow calls.
 */
public interface LoginCallbackListener {
    void forwardTo();
    default void end(int notifyTarget) {
    }
    void end(int notifyTarget, int subTarget);
}
