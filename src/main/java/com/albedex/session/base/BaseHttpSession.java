package com.albedex.session.base;

import com.cyrorel.net.http.HttpSession;

/**
 * 不带计费参数和验签的HTTP会话（SSO、微信、防沉迷查询）
 */
public class BaseHttpSession extends HttpSession {
}
