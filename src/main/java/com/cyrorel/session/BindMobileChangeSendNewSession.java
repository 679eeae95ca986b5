/*
 * Asks the business host's sendUpdateMobileCode endpoint to send an SMS code to the given phone
 * number, passed as the single pair mobileNo before buildParamPair; getSecurity picks credentials
 * from DataCache's isSandbox flag.
 */
package com.cyrorel.session;

import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingSecurity;

/**
 * 修改绑定手机,向新手机发送短信验证码
 */
public class BindMobileChangeSendNewSession extends BillingArrayHttpSession {

    public BindMobileChangeSendNewSession(String mobileNo) {
        sendNewMobileCode(mobileNo);
    }

    private void sendNewMobileCode(String mobileNo) {
        String url = String.format("http://%s/passport/update/sendUpdateMobileCode.do",
                DataCache.getInstance().hostParams.hostBusiness);
        setAddress(url);

        // Address and key match BindMobileChangeSendOldSession; only the number passed in differs.
        addBillingPair("mobileNo", mobileNo);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }
}
