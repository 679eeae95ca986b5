/*
 * Sends updated user details to the business host's passport updateEps endpoint. The user name and
 * real name are GBK-encoded, while identity and mobile are sent as given. getSecurity picks
 * sandbox or live credentials.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession;

public class EPSUpdateSession extends BuzHttpSession {
    public EPSUpdateSession(String userName, String mobile,String realname,String identity) {
        setAddress(String.format("%s/passport/updateEps.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("userName", BillingEncode.enCode(userName, "gbk"));
        addBillingPair("realname", BillingEncode.enCode(realname, "gbk"));
        addBillingPair("identity", identity);
        addBillingPair("mobile",mobile);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        if (DataCache.getInstance().isSandbox) {
            return BillingSecurity.securitySandbox;
        }
        else {
            return BillingSecurity.security;
        }
    }
}
