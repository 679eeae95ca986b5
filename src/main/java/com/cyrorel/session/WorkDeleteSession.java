/*
 * Builds a request asking the business host to delete one work form, given by the current
 * account's aid and the form id. Both pairs are added before buildParamPair, and getSecurity
 * chooses the key set from the sandbox flag each time it is called.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingSecurity;

public class WorkDeleteSession extends BillingArrayHttpSession {
    public WorkDeleteSession(String workformId) {
        setAddress(String.format("http://%s/problem/deleteWorkForm.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("aid", AccountManager.getCurrentAccount().getAid());
        addBillingPair("workformId", workformId);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }
}
