/*
 * Builds the request for a game's login configuration on the business host, with the game id as
 * its only billing pair. The no-argument constructor reads the game id from DataCache, and the
 * other constructor is given it by the caller.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BuzHttpSession;

/**
 * 查询游戏登录配置信息接口
 * 
 * 
 */
public class OneKeyLoginQuerySession extends BuzHttpSession {
    public OneKeyLoginQuerySession() {
        setAddress(String.format("%s/passport/queryConfig.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("gameId", DataCache.getInstance().importParams.gameId);
        buildParamPair();
    }

    public OneKeyLoginQuerySession(String gid) {
        setAddress(String.format("%s/passport/queryConfig.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("gameId", gid);
        buildParamPair();
    }
}
