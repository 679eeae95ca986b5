package com.albedex.session.ark;

import com.cyrorel.net.http.HttpSession;
import com.albedex.data.DataCache;
import com.albedex.session.base.BaseHttpSession;

/**
 * 阿卡获取ST：以登录得到的accessToken请求某应用某区的ST（答复见 ArkRequestSTResponse）
 */
public class ArkRequestSTSession extends BaseHttpSession {

    public ArkRequestSTSession(String accessToken, String uid, String appId, String areaId) {
        super();
        setAddress(String.format("%s/ark/st", DataCache.getInstance().hostParams.hostARK));
        setHttpMethod(HttpSession.HttpMethod.POST);
        addParam("accessToken", accessToken);
        addParam("uid", uid);
        addParam("appId", appId);
        addParam("areaId", areaId);
    }
}
