/*
 * Builds a GET request to the WeChat OAuth refresh_token endpoint, which trades a refresh token
 * for a new access token for appId. Both parameters are appended as given, with no URL encoding,
 * so they must already be safe in a query string.
 */
package com.albedex.session.third;

import com.cyrorel.net.http.HttpSession;
import com.albedex.session.base.BaseHttpSession;

/**
 * 刷新微信access_token session
 *
 */
public class WeChaRefreshTokenSession extends BaseHttpSession {

    public WeChaRefreshTokenSession(String appId, String refreshToken) {
        super();
        setHttpMethod(HttpSession.HttpMethod.GET);
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.weixin.qq.com/sns/oauth2/refresh_token");
        sb.append("?appid=").append(appId);
        sb.append("&grant_type=refresh_token");
        sb.append("&refresh_token=").append(refreshToken);
        setAddress(sb.toString());
    }

}
