/*
 * Completes phone binding by sending a phone number and validateCode to the business host's
 * mobileAuth endpoint with type 2. The two-argument constructor gathers the session id from
 * BillingSessionHttpApp, a uuid from BillingUtil, the current account id and DataCache's game id;
 * the full constructor takes them all. Seven pairs are added, then buildParamPair is called.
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
 * 绑定手机
 */
public class BindMobileSession extends BillingArrayHttpSession {

    public BindMobileSession(String mobile, String validateCode){
        final String sessionId = BillingSessionHttpApp.sessionId;
        final String uuid = BillingUtil.getUUID();
        final String aid = AccountManager.getCurrentAccount().getAid();
        final String gameId = DataCache.getInstance().gameId;

        bindMobile(sessionId, uuid, aid, gameId, mobile, validateCode);
    }

    public BindMobileSession(String sessionId, String uuid, String aid, String gameId,
                                String mobile, String validateCode){
        bindMobile(sessionId, uuid, aid, gameId, mobile, validateCode);
    }

    private void bindMobile(String sessionId, String uuid, String aid, String gameId,
                                String mobile, String validateCode){
        String url = String.format("http://%s/passport/login/mobileAuth.do",
                DataCache.getInstance().hostParams.hostBusiness);
        setAddress(url);

        // sessionId and uuid are GBK-encoded; aid, gameId, mobile and validateCode are sent
        // unchanged.
        addBillingPair("sessionId", BillingEncode.enCode(sessionId, "GBK"));
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        addBillingPair("aid", aid);
        addBillingPair("gameId", gameId);
        // Type 2 with validateCode is what separates this from BindMobileSendSession, which posts
        // type 1 to the same address.
        addBillingPair("type", "2");
        addBillingPair("mobile", mobile);
        addBillingPair("validateCode", validateCode);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
