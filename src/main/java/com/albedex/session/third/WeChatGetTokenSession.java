/*
 * Builds a GET request to the WeChat OAuth access_token endpoint, exchanging an authorization code
 * plus appId and secret for an access token under grant_type authorization_code. All values are
 * appended without URL encoding, so they must already be query-safe.
 */
package com.albedex.session.third;

import com.cyrorel.net.http.HttpSession;
import com.albedex.session.base.BaseHttpSession;

/**
 * 获取微信access_token session
 *
 */
public class WeChatGetTokenSession extends BaseHttpSession {

    public WeChatGetTokenSession(String appId, String secret, String code) {
        super();
        setHttpMethod(HttpSession.HttpMethod.GET);
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.weixin.qq.com/sns/oauth2/access_token");
        sb.append("?appid=").append(appId);
        sb.append("&secret=").append(secret);
        sb.append("&code=").append(code);
        sb.append("&grant_type=authorization_code");
        setAddress(sb.toString());
    }

}
