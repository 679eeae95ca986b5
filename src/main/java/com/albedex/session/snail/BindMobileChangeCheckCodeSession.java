/*
 * Builds a request that checks an SMS code for a mobile number on the business host's
 * validOldMobile endpoint.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BuzHttpSession;

public class BindMobileChangeCheckCodeSession extends BuzHttpSession {
    public BindMobileChangeCheckCodeSession(String mobileNo, String smscode) {
        init(mobileNo, smscode);
    }

    private void init(String mobileNo, String smscode) {
        setAddress(String.format("%s/passport/update/validOldMobile.do", DataCache.getInstance().hostParams.hostBusiness));

        addBillingPair("mobileNo", mobileNo);
        addBillingPair("smscode", smscode);
        // Sandbox mode swaps the configured smsBindType for the test SMS type.
        addBillingPair("authType", DataCache.getInstance().isSandbox ? DataCache.getInstance().importParams.SMS_TYPE_TEST : DataCache.getInstance().importParams.smsBindType);

        buildParamPair();
    }
}
