/*
 * Builds a type "1" request to the login host's mobileAuth endpoint for a mobile number, tied to a
 * session, uuid, aid and game. Both constructors run the same steps: the first reads the session,
 * aid and game from the cache, and the second takes them as arguments.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BuzHttpSession;

public class BindMobileSendSession extends BuzHttpSession {

    public BindMobileSendSession(String mobile, String uuid) {
        String sessionId = DataCache.getInstance().account.sessionId;
        // The aid is turned into text by concatenation so it fits the string pairs.
        String aid = "" + DataCache.getInstance().account.aid;
        String gameId = DataCache.getInstance().importParams.gameId;
        setAddress(String.format("%s/passport/login/mobileAuth.do", DataCache.getInstance().hostParams.hostLogin));

        // sessionId and uuid are GBK-encoded; aid, gameId and mobile are not.
        addBillingPair("sessionId", BillingEncode.enCode(sessionId, "GBK"));
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        addBillingPair("aid", aid);
        addBillingPair("gameId", gameId);
        addBillingPair("type", "1");
        addBillingPair("mobile", mobile);
        addBillingPair("authType", DataCache.getInstance().isSandbox ? DataCache.getInstance().importParams.SMS_TYPE_TEST : DataCache.getInstance().importParams.smsBindType);

        buildParamPair();
    }

    public BindMobileSendSession(String sessionId, String uuid, String aid, String gameId, String mobile) {
        setAddress(String.format("%s/passport/login/mobileAuth.do", DataCache.getInstance().hostParams.hostLogin));

        addBillingPair("sessionId", BillingEncode.enCode(sessionId, "GBK"));
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        addBillingPair("aid", aid);
        addBillingPair("gameId", gameId);
        addBillingPair("type", "1");
        addBillingPair("mobile", mobile);
        // Both constructors pick authType the same way: the test SMS type in sandbox mode,
        // otherwise smsBindType.
        addBillingPair("authType", DataCache.getInstance().isSandbox ? DataCache.getInstance().importParams.SMS_TYPE_TEST : DataCache.getInstance().importParams.smsBindType);

        buildParamPair();
    }
}
