/*
 * Builds the query for a phone's pre-registration info on the business host, sending the
 * GBK-encoded uuid and a game id as billing pairs. The one-argument constructor takes the game id
 * from DataCache, while the two-argument one takes it from the caller.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BuzHttpSession;

/**
 * 查询手机预注册信息接口
 * 
 *
 */
public class OneKeyLoginPreSession extends BuzHttpSession {
    public OneKeyLoginPreSession(String uuid) {
        setAddress(String.format("%s/passport/queryMobilePreRegisterInfo.do", DataCache.getInstance().hostParams.hostBusiness));

        addBillingPair("uuid", BillingEncode.enCode( uuid, "GBK" ));
        addBillingPair("gameId", DataCache.getInstance().importParams.gameId);
        buildParamPair();

        // Added after buildParamPair as a plain parameter, so it is not among the billing pairs.
        addParam("version", "2");
    }

    public OneKeyLoginPreSession(String gid, String uuid) {
        setAddress(String.format("%s/passport/queryMobilePreRegisterInfo.do", DataCache.getInstance().hostParams.hostBusiness));

        addBillingPair("uuid", BillingEncode.enCode( uuid, "GBK" ));
        addBillingPair("gameId", gid);
        buildParamPair();

        addParam("version", "2");
    }
}
