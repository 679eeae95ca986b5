/*
 * Sends a phone number and its SMS code to the business host's validOldMobile endpoint. The only
 * constructor takes both values from the caller, so nothing is read from the current account;
 * DataCache supplies just the host and the sandbox flag.
 */
package com.cyrorel.session;

import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingSecurity;

/**
 * 修改手机,验证短信
 */
public class BindMobileChangeCheckCodeSession extends BillingArrayHttpSession {

    public BindMobileChangeCheckCodeSession(String mobileNo, String smsCode) {
        validateOldMobile(mobileNo, smsCode);
    }

    private void validateOldMobile(String mobileNo, String smsCode) {
        String url = String.format("http://%s/passport/update/validOldMobile.do",
                DataCache.getInstance().hostParams.hostBusiness);
        setAddress(url);

        addBillingPair("mobileNo", mobileNo);
        // The code goes under the lowercase key smscode.
        addBillingPair("smscode", smsCode);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }
}
