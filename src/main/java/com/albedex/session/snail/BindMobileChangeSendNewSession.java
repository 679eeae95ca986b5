/*
 * Builds a request to the business host's sendUpdateMobileCode endpoint for a mobile number, with
 * the caller choosing the authType, so no sandbox switch is applied here.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BuzHttpSession;

public class BindMobileChangeSendNewSession extends BuzHttpSession {
    public BindMobileChangeSendNewSession(String mobileNo, String authType) {
        init(mobileNo, authType);
    }

    private void init(String mobileNo, String authType) {
        setAddress(String.format("%s/passport/update/sendUpdateMobileCode.do", DataCache.getInstance().hostParams.hostBusiness));

        addBillingPair("mobileNo", mobileNo);
        addBillingPair("authType", authType);

        buildParamPair();
    }
}
