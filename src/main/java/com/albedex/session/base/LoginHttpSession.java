package com.albedex.session.base;

/**
 * 登录主机上的会话，参数和验签同 BuzHttpSession；子类（ResetHttpSession 等）改用 sign 验签
 */
public abstract class LoginHttpSession extends BuzHttpSession {
}
