/*
 * Asks the business host's mobileAuth endpoint to send a binding code to a phone number, marked
 * with type 1. The one-argument constructor gathers the session id from BillingSessionHttpApp, a
 * uuid from BillingUtil, the current account id and DataCache's game id; the full constructor
 * takes them all. Either way six pairs are added and buildParamPair runs last.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingEncode;
import com.cyrorel.net.BillingSecurity;
import com.cyrorel.net.BillingSessionHttpApp;
import com.cyrorel.util.BillingUtil;

/**
 * 绑定手机发送
 */
public class BindMobileSendSession extends BillingArrayHttpSession {

    public BindMobileSendSession(String mobile) {
        final String sessionId = BillingSessionHttpApp.sessionId;
        final String uuid = BillingUtil.getUUID();
        final String aid = AccountManager.getCurrentAccount().getAid();
        final String gameId = DataCache.getInstance().gameId;

        sendMobileAuth(sessionId, uuid, aid, gameId, mobile);
    }

    public BindMobileSendSession(String sessionId, String uuid, String aid, String gameId,
                                 String mobile) {
        sendMobileAuth(sessionId, uuid, aid, gameId, mobile);
    }

    private void sendMobileAuth(String sessionId, String uuid, String aid, String gameId,
                                String mobile) {
        String url = String.format("http://%s/passport/login/mobileAuth.do",
                DataCache.getInstance().hostParams.hostBusiness);
        setAddress(url);

        // sessionId and uuid are GBK-encoded; aid, gameId and mobile go as given, and unlike the
        // email variant no login name is sent.
        addBillingPair("sessionId", BillingEncode.enCode(sessionId, "GBK"));
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        addBillingPair("aid", aid);
        addBillingPair("gameId", gameId);
        // BindMobileSession uses this same address with type 2 and a validateCode.
        addBillingPair("type", "1");
        addBillingPair("mobile", mobile);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
