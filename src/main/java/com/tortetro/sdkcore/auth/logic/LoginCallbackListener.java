/*
 * Adds a forward callback and two end overloads to the aas login listener contract.
 */
package com.tortetro.sdkcore.auth.logic;

public interface LoginCallbackListener extends com.tortetro.sdkcore.aas.logic.LoginCallbackListener {
    void forwardTo();
    void end(int notifyTarget);
    void end(int notifyTarget,int subTarget);
}
