/*
 * Login response that keeps the token fields at top level beside code and msg, with no nested data
 * object.
 */
package com.snail.card.user.entity;

public class LoginInfo {
    public int code;
    public String msg;

    public String access_token;
    public String token_type;
    public String refresh_token;
    public int expires_in;
    public String scope;
    public String jti;
    //授权码
    public String license;

    //用户唯一Id
    public long userId;
}
