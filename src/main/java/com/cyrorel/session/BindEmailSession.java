/*
 * Completes email binding by sending an email and a validateCode to the business host's emailAuth
 * endpoint with type 2. The two-argument constructor gathers the session id from
 * BillingSessionHttpApp, a uuid from BillingUtil, the current account's id and login name and
 * DataCache's game id; the full constructor takes them all. Eight pairs are added before
 * buildParamPair.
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
 * 绑定邮件
 */
public class BindEmailSession extends BillingArrayHttpSession {

    public BindEmailSession(String email, String validateCode){
        final String sessionId = BillingSessionHttpApp.sessionId;
        final String uuid = BillingUtil.getUUID();
        final String aid = AccountManager.getCurrentAccount().getAid();
        final String gameId = DataCache.getInstance().gameId;
        final String loginName = AccountManager.getCurrentAccount().getAccount();

        bindEmail(sessionId, uuid, aid, gameId, email, loginName, validateCode);
    }

    public BindEmailSession(String sessionId, String uuid, String aid, String gameId,
                                String email, String loginName, String validateCode){
        bindEmail(sessionId, uuid, aid, gameId, email, loginName, validateCode);
    }

    private void bindEmail(String sessionId, String uuid, String aid, String gameId,
                               String email, String loginName, String validateCode){
        String url = String.format("http://%s/passport/login/emailAuth.do",
                DataCache.getInstance().hostParams.hostBusiness);
        setAddress(url);

        // sessionId, uuid and loginName are GBK-encoded; aid, gameId, email and validateCode go as
        // given.
        addBillingPair("sessionId", BillingEncode.enCode(sessionId, "GBK"));
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        addBillingPair("aid", aid);
        addBillingPair("gameId", gameId);
        // Same address as BindEmailSendSession, which sends type 1 without validateCode.
        addBillingPair("type", "2");
        addBillingPair("email", email);
        addBillingPair("loginName", BillingEncode.enCode(loginName, "GBK"));
        addBillingPair("validateCode", validateCode);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
