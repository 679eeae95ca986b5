/*
 * Submits a new phone number and its SMS code for an account to the business host's updateMobile
 * endpoint. The two-argument constructor takes the account id from the current account; both
 * constructors set the address, add three pairs and call buildParamPair.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingSecurity;

/**
 * 修改绑定手机
 */
public class BindMobileChangeSession extends BillingArrayHttpSession {

    public BindMobileChangeSession(String newMobile, String newSMSCode) {
        final String aid = AccountManager.getCurrentAccount().getAid();

        updateMobile(aid, newMobile, newSMSCode);
    }

    public BindMobileChangeSession(String aid, String newMobile, String newSMSCode) {
        updateMobile(aid, newMobile, newSMSCode);
    }

    private void updateMobile(String aid, String newMobile, String newSMSCode) {
        String url = String.format("http://%s/passport/update/updateMobile.do",
                DataCache.getInstance().hostParams.hostBusiness);
        setAddress(url);

        addBillingPair("aid", aid);
        addBillingPair("newMobile", newMobile);
        // The constructor's newSMSCode argument is sent under the key newMobileCode.
        addBillingPair("newMobileCode", newSMSCode);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
