/*
 * Builds a type "2" request to the login host's emailAuth endpoint, which adds a validateCode to
 * the session, uuid, aid, game, email and login name. The short constructor reads the session,
 * aid, game and account from the cache, and the long one takes all seven values.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BuzHttpSession;

public class BindEmailSession extends BuzHttpSession {

    public BindEmailSession(String email, String validateCode, String uuid) {
        init(DataCache.getInstance().account.sessionId, uuid, "" + DataCache.getInstance().account.aid, DataCache.getInstance().importParams.gameId, email,
            DataCache.getInstance().account.account, validateCode);
    }

    public BindEmailSession(String sessionId, String uuid, String aid, String gameId, String email, String loginName, String validateCode) {
        init(sessionId, uuid, aid, gameId, email, loginName, validateCode);
    }

    private void init(String sessionId, String uuid, String aid, String gameId, String email, String loginName, String validateCode) {
        setAddress(String.format("%s/passport/login/emailAuth.do", DataCache.getInstance().hostParams.hostLogin));

        addBillingPair("sessionId", BillingEncode.enCode(sessionId, "GBK"));
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        addBillingPair("aid", aid);
        addBillingPair("gameId", gameId);
        // Type "2" carries a validateCode, while BindEmailSendSession uses type "1" without one on
        // the same endpoint.
        addBillingPair("type", "2");
        addBillingPair("email", email);
        addBillingPair("loginName", BillingEncode.enCode(loginName, "GBK"));
        // validateCode is sent unencoded, as are aid, gameId and email.
        addBillingPair("validateCode", validateCode);

        buildParamPair();
    }
}
