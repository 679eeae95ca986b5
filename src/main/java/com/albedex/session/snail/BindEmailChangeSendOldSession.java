/*
 * Builds a request to the security host's change/sendemailtoken path for one account, with the
 * path embedding the access id and type from the inherited getSecurity. The no-argument
 * constructor uses the cached account, and account is the only pair.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession2;

public class BindEmailChangeSendOldSession extends BuzHttpSession2 {
    public BindEmailChangeSendOldSession() {
        init(DataCache.getInstance().account.account);
    }

    public BindEmailChangeSendOldSession(String account) {
        init(account);
    }

    private void init(String account) {
        String host, address;
        host = DataCache.getInstance().hostParams.hostSecurity;

        BillingSecurity sec = getSecurity();

        address = String.format("%s/api/%s/%s/change/sendemailtoken", host, sec.accessId, sec.accessType);

        setAddress(address);

        addBillingPair("account", account);

        buildParamPair();
    }
}
