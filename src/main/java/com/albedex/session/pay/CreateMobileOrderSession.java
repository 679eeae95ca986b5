/*
 * Prepares a mobile content order on the imprest host by passing the five constructor arguments
 * unchanged as billing pairs and then building the request parameters; getSecurity picks sandbox
 * or production credentials from DataCache's isSandbox flag.
 */
package com.albedex.session.pay;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class CreateMobileOrderSession extends DataInfoHttpSession {

    public CreateMobileOrderSession(String mobileno, String impresttype, String shmoney, String ttbiz, String ext) {
        setAddress(String.format("%s/ws/imprest/mobile/content/createorder.do", DataCache.getInstance().hostParams.hostImprest));
        addBillingPair("mobileno", mobileno);
        addBillingPair("impresttype", impresttype);
        addBillingPair("shmoney", shmoney);
        addBillingPair("ttbiz", ttbiz);
        addBillingPair("ext", ext);
        // Runs after all five pairs are added, so none is missing from the built parameters.
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        if (DataCache.getInstance().isSandbox) {
            return BillingSecurity.securitySandbox;
        }
        return BillingSecurity.security;
    }

}
