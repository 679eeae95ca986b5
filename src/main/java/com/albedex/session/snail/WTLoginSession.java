/*
 * Builds a login request to loginc.do on the login host from a serial number, a session id, a user
 * id and a password, plus the device uuid and the game id. Before buildParamPair runs, sn, account
 * and uuid are GBK-encoded, while sessionId is sent as given.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;
import com.albedex.utils.CommonUtil;

/**
 * wt登录
 */
public class WTLoginSession extends DataInfoHttpSession {

    public WTLoginSession(String sn, String sessionId, String userId, String pwd, String uuid, String extendValue) {
        super();
        // set url
        setAddress(String.format("%s/fbi/passport/oneKeyToLogin/loginc.do", DataCache.getInstance().hostParams.hostLogin));
        // add param
        addBillingPair("sn", BillingEncode.enCode(sn, "gbk"));
        addBillingPair("sessionId", sessionId);
        addBillingPair("gameId", DataCache.getInstance().importParams.gameId);
        addBillingPair("extendValue", CommonUtil.getExtendValueGid(extendValue));
        addBillingPair("account",BillingEncode.enCode(userId, "gbk") );
        // The password goes under wtpasswd exactly as passed, with no hashing or encoding here.
        addBillingPair("wtpasswd", pwd);
        addBillingPair("uuid", BillingEncode.enCode(uuid, "gbk"));
        // Sent as 2.0, while SMSLoginSession sends 2 under the same field name.
        addBillingPair("version", "2.0" );
        // create & set
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        BillingSecurity billingSecurity = DataCache.getInstance().isSandbox? BillingSecurity.securitySandbox : BillingSecurity.security;
        return billingSecurity;
    }
}
