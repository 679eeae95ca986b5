/*
 * Builds a request to the business host's sendUpdateMobileCode endpoint that picks authType
 * itself: the test SMS type in sandbox mode, otherwise the configured smsBindType.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BuzHttpSession;

public class BindMobileChangeSendOldSession extends BuzHttpSession {
    public BindMobileChangeSendOldSession(String mobileNo) {
        init(mobileNo);
    }

    private void init(String mobileNo) {
        setAddress(String.format("%s/passport/update/sendUpdateMobileCode.do", DataCache.getInstance().hostParams.hostBusiness));

        addBillingPair("mobileNo", mobileNo);
        addBillingPair("authType", DataCache.getInstance().isSandbox ? DataCache.getInstance().importParams.SMS_TYPE_TEST : DataCache.getInstance().importParams.smsBindType);

        buildParamPair();
    }
}
