/*
 * Asks the business host's sendUpdateMobileCode endpoint to send an SMS code to the given phone
 * number, passed as the single pair mobileNo before buildParamPair, with credentials chosen by
 * DataCache's isSandbox flag.
 */
package com.cyrorel.session;

import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingSecurity;

/**
 * 修改绑定手机,向旧手机发送短信验证码
 */
public class BindMobileChangeSendOldSession extends BillingArrayHttpSession {

    public BindMobileChangeSendOldSession(String mobileNo) {
        sendOldMobileCode(mobileNo);
    }

    private void sendOldMobileCode(String mobileNo) {
        String url = String.format("http://%s/passport/update/sendUpdateMobileCode.do",
                DataCache.getInstance().hostParams.hostBusiness);
        setAddress(url);

        // Address and key are the same as in BindMobileChangeSendNewSession; which phone gets the
        // code depends only on the number passed.
        addBillingPair("mobileNo", mobileNo);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }
}
