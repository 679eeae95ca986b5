/*
 * Looks up an account on the business host's getGardatraAid endpoint, sending the account name as
 * given with the fixed issuer value "7", then builds the params.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.RegisterHttpSession;

public class CheckSnailAccountSession extends RegisterHttpSession {
    public CheckSnailAccountSession(String account) {
        setAddress(String.format("%s/passport/getGardatraAid.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("account", account);
        addBillingPair("issuer", "7");
        buildParamPair();
    }
}
