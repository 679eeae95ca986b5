/*
 * Asks the business host's emailAuth endpoint to send a binding code to an email, marked with type
 * 1. The one-argument constructor gathers the session id from BillingSessionHttpApp, a uuid from
 * BillingUtil, the current account's id and login name and DataCache's game id; the full
 * constructor takes them all. Either way the address is set, seven pairs are added and
 * buildParamPair runs last.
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
 * 绑定邮件发送
 */
public class BindEmailSendSession extends BillingArrayHttpSession {

    public BindEmailSendSession(String email){
        final String sessionId = BillingSessionHttpApp.sessionId;
        final String uuid = BillingUtil.getUUID();
        final String aid = AccountManager.getCurrentAccount().getAid();
        final String gameId = DataCache.getInstance().gameId;
        final String loginName = AccountManager.getCurrentAccount().getAccount();

        sendEmailAuth(sessionId, uuid, aid, gameId, email, loginName);
    }

    public BindEmailSendSession(String sessionId, String uuid, String aid, String gameId,
                                String email, String loginName){
        sendEmailAuth(sessionId, uuid, aid, gameId, email, loginName);
    }

    private void sendEmailAuth(String sessionId, String uuid, String aid, String gameId,
                               String email, String loginName){
        String url = String.format("http://%s/passport/login/emailAuth.do",
                DataCache.getInstance().hostParams.hostBusiness);
        setAddress(url);

        // sessionId, uuid and loginName are GBK-encoded; aid, gameId and email are sent unchanged.
        addBillingPair("sessionId", BillingEncode.enCode(sessionId, "GBK"));
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        addBillingPair("aid", aid);
        addBillingPair("gameId", gameId);
        // BindEmailSession posts to this same address with type 2 plus a validateCode, so type is
        // what separates the two requests.
        addBillingPair("type", "1");
        addBillingPair("email", email);
        addBillingPair("loginName", BillingEncode.enCode(loginName, "GBK"));

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
