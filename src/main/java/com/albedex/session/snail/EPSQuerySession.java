/*
 * Queries the business host's queryUserEps endpoint for one user name, which is GBK-encoded.
 * Credentials come from getSecurity according to the sandbox flag.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class EPSQuerySession extends DataInfoHttpSession {
    public EPSQuerySession(String userName) {
        setAddress(String.format("%s/fbi/passport/queryUserEps.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("userName", BillingEncode.enCode(userName, "gbk"));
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
