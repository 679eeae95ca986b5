/*
 * Builds the request for one work form's record log, posting only the form id to queryRecordLog.do
 * on the business host and keeping that id for getWorkformId. getSecurity chooses the key set from
 * the sandbox flag at call time.
 */
package com.cyrorel.session;

import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingSecurity;

public class WorkRecordLogSession extends BillingArrayHttpSession {
    private String workformId;
    public String getWorkformId() {
        return workformId;
    }

    public WorkRecordLogSession(String workformId) {
        setAddress(String.format("http://%s/problem/queryRecordLog.do", DataCache.getInstance().hostParams.hostBusiness));
        this.workformId = workformId;
        addBillingPair("workformId", workformId);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }
}
