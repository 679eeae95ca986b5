/*
 * Builds a GET request to the WeChat sns/userinfo endpoint for the user named by openId,
 * authorized by accessToken. Both values go into the query string unencoded.
 */
package com.albedex.session.third;

import com.cyrorel.net.http.HttpSession;
import com.albedex.session.base.BaseHttpSession;

/**
 * 获取微信用户信息 session
 *
 */
public class WeChatGetUserInfoSession extends BaseHttpSession {

    public WeChatGetUserInfoSession(String accessToken, String openId) {
        super();
        setHttpMethod(HttpSession.HttpMethod.GET);
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.weixin.qq.com/sns/userinfo");
        sb.append("?access_token=").append(accessToken);
        sb.append("&openid=").append(openId);
        setAddress(sb.toString());
    }
}
