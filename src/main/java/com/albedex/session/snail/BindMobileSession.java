/*
 * Builds a request to the login host's mobile-auth endpoint that binds a phone number using an SMS
 * code. Both constructors go through init, which sets the address, adds every field as a billing
 * pair and ends with buildParamPair.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BuzHttpSession;

public class BindMobileSession extends BuzHttpSession {
    public BindMobileSession(String sessionId,String uuid, String aid, String gameId,String mobile, String sms) {
        init(sessionId,uuid,aid, gameId,mobile, sms);
    }

    /**
     * Session id, account id and game id come from the shared DataCache, and the session argument
     * is sent as uuid.
     */
    public BindMobileSession(String mobile, String sms,String session) {
        init(DataCache.getInstance().account.sessionId,session, ""+DataCache.getInstance().account.aid, DataCache.getInstance().importParams.gameId, mobile, sms);
    }

    private void init(String sessionId,String uuid, String aid, String gameId,String mobile, String sms)
    {
        setAddress(String.format("%s/passport/login/mobileAuth.do", DataCache.getInstance().hostParams.hostLogin));

        addBillingPair("sessionId", BillingEncode.enCode(sessionId,"GBK"));
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        addBillingPair("aid", aid);
        addBillingPair("gameId", gameId);
        addBillingPair("type", "2");
        addBillingPair("mobile", mobile);
        addBillingPair("validateCode", sms);
        // Sandbox mode sends the test SMS type in place of the configured bind type.
        addBillingPair("authType", DataCache.getInstance().isSandbox ? DataCache.getInstance().importParams.SMS_TYPE_TEST : DataCache.getInstance().importParams.smsBindType);
        buildParamPair();
    }
}
