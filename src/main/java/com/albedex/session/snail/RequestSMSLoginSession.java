/*
 * Builds the request that posts a mobile number and an SMS type to sendSMSCode.do on the login
 * host for one-key login. getSecurity reads the same cached sandbox flag that chooses the SMS
 * type, so the parameter and the security switch together.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

/**
 * 请求短信登录接口
 */
public class RequestSMSLoginSession extends DataInfoHttpSession {

    public RequestSMSLoginSession(String mobileNo) {
        super();
        // set url
        setAddress(String.format("%s/fbi/passport/oneKeyToLogin/sendSMSCode.do", DataCache.getInstance().hostParams.hostLogin));
        // add param
        addBillingPair("mobileNo", mobileNo);
        // In sandbox mode the test SMS type replaces smsLoginType.
        addBillingPair("smsRegType", DataCache.getInstance().isSandbox ? DataCache.getInstance().importParams.SMS_TYPE_TEST : DataCache.getInstance().importParams.smsLoginType);
        // create & set
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        BillingSecurity billingSecurity = DataCache.getInstance().isSandbox? BillingSecurity.securitySandbox : BillingSecurity.security;
        return billingSecurity;
    }

}
