/*
 * Builds a request that sets a new mobile number with that number's code on the business host's
 * updateMobile endpoint. The short constructor takes the aid from the cached account, and authType
 * is the test SMS type in sandbox mode, otherwise smsBindType.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BuzHttpSession;

public class BindMobileChangeSession extends BuzHttpSession {
    public BindMobileChangeSession(String newMobile, String newMobileCode) {
        init("" + DataCache.getInstance().account.aid, newMobile, newMobileCode);
    }

    public BindMobileChangeSession(String aid, String newMobile, String newMobileCode) {
        init(aid, newMobile, newMobileCode);
    }

    private void init(String aid, String newMobile, String newMobileCode) {
        setAddress(String.format("%s/passport/update/updateMobile.do", DataCache.getInstance().hostParams.hostBusiness));

        addBillingPair("aid", aid);
        addBillingPair("newMobile", newMobile);
        addBillingPair("newMobileCode", newMobileCode);
        addBillingPair("authType", DataCache.getInstance().isSandbox ? DataCache.getInstance().importParams.SMS_TYPE_TEST : DataCache.getInstance().importParams.smsBindType);

        buildParamPair();
    }
}
