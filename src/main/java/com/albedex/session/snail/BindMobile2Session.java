/*
 * Builds a mobile-binding request to the business host with a type, the cached aid, a mobile
 * number and a validation code, and picks sandbox or live credentials from the cached flag.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class BindMobile2Session extends DataInfoHttpSession {
    public BindMobile2Session(String type, String mobile, String validateCode) {
        setAddress(String.format("%s/fbi/passport/binding/mobile.do", DataCache.getInstance().hostParams.hostBusiness));

        addBillingPair("type", type);
        addBillingPair("aid", "" + DataCache.getInstance().account.aid);
        addBillingPair("mobile", mobile);
        addBillingPair("validateCode", validateCode);
        // In sandbox mode, the test SMS type replaces the configured smsAuthType.
        addBillingPair("authType", DataCache.getInstance().isSandbox ? DataCache.getInstance().importParams.SMS_TYPE_TEST : DataCache.getInstance().importParams.smsAuthType);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return (DataCache.getInstance().isSandbox) ? BillingSecurity.securitySandbox : BillingSecurity.security;
    }
}
