/*
 * Builds a request to sendMobileCode.do on the business host that sends a code to a mobile number
 * for the cached account aid. In sandbox mode both the authType and the billing security switch to
 * their test values.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class SendValidateCodeSession extends DataInfoHttpSession {

    public SendValidateCodeSession(String mobile) {
        super();
        // set url
        setAddress(String.format("%s/fbi/passport/sendMobileCode.do", DataCache.getInstance().hostParams.hostBusiness));
        // add param
        addBillingPair("aid", DataCache.getInstance().account.aid+"");
        addBillingPair("mobile", mobile);
        // Outside sandbox, authType comes from sendAuthType, the same source ValidateCodeSession
        // uses when the code is checked.
        addBillingPair("authType", DataCache.getInstance().isSandbox ? DataCache.getInstance().importParams.SMS_TYPE_TEST : DataCache.getInstance().importParams.sendAuthType);
        // create & set
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        BillingSecurity billingSecurity = DataCache.getInstance().isSandbox? BillingSecurity.securitySandbox : BillingSecurity.security;
        return billingSecurity;
    }
}
