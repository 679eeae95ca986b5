/*
 * Builds a type "1" request to the login host's emailAuth endpoint for an email, tied to a
 * session, uuid, aid, game and login name. The short constructor reads the session, aid, game and
 * account from the cache, the long one takes all six, and both go through init.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BuzHttpSession;

public class BindEmailSendSession extends BuzHttpSession {

    public BindEmailSendSession(String email, String uuid) {
        init(DataCache.getInstance().account.sessionId, uuid, "" + DataCache.getInstance().account.aid, DataCache.getInstance().importParams.gameId, email,
            DataCache.getInstance().account.account);
    }

    public BindEmailSendSession(String sessionId, String uuid, String aid, String gameId, String email, String loginName) {
        init(sessionId, uuid, aid, gameId, email, loginName);
    }

    private void init(String sessionId, String uuid, String aid, String gameId, String email, String loginName) {
        setAddress(String.format("%s/passport/login/emailAuth.do", DataCache.getInstance().hostParams.hostLogin));

        // sessionId, uuid and loginName are GBK-encoded; aid, gameId and email are sent as given.
        addBillingPair("sessionId", BillingEncode.enCode(sessionId, "GBK"));
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        addBillingPair("aid", aid);
        addBillingPair("gameId", gameId);
        addBillingPair("type", "1");
        addBillingPair("email", email);
        addBillingPair("loginName", BillingEncode.enCode(loginName, "GBK"));

        buildParamPair();
    }
}
