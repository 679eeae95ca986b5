/*
 * Holds a flat response of token fields, expires_in as an int, a long userId, and a status code
 * and message.
 */
package com.snail.card.mine.entity;

public class LoginInfo {

    public String access_token;
    public String token_type;
    public String jti;
    public String license;
    public String refresh_token;
    public int expires_in;
    public String scope;
    public long userId;
    public int code;
    public String msg;
}
