package com.albedex.session.ark;

import com.cyrorel.net.http.HttpSession;
import com.albedex.data.DataCache;
import com.albedex.session.base.BaseHttpSession;

/**
 * 阿卡登录：以阿卡sdk登录后的usertoken与uid换取盒子账号（答复见 ArkLoginResponse）
 */
public class ArkLoginSession extends BaseHttpSession {

    public ArkLoginSession(String userToken, String uid) {
        super();
        setAddress(String.format("%s/ark/login", DataCache.getInstance().hostParams.hostARK));
        setHttpMethod(HttpSession.HttpMethod.POST);
        addParam("userToken", userToken);
        addParam("uid", uid);
    }
}
