/*
 * Builds the request for the current game's list of work form categories, posting only gameId from
 * DataCache, with the key set chosen by the sandbox flag at call time.
 */
package com.cyrorel.session;

import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingSecurity;

public class WorkTypeSession extends BillingArrayHttpSession {
    public WorkTypeSession() {
        DataCache dataCache = DataCache.getInstance();

        setAddress(String.format("http://%s/problem/queryIssureType.do", dataCache.hostParams.hostBusiness));
        addBillingPair("gameId", dataCache.gameId);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }
}
