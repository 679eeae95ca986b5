package com.tortetro.sdkcore.open;

/**
 * code 0 brings { nUserId, roleSession, nickName, photo }, otherwise null.
 */
public interface RoleIdentityListener {
    void result(int code, String[] data);
}
