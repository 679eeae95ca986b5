/*
 * Builds a request to the security host's sendnewemailtoken path for an account and a new email,
 * on a path that embeds the access id and type from the inherited getSecurity. The one-argument
 * constructor takes the account from the cached account.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession2;

public class BindEmailChangeSendNewSession extends BuzHttpSession2 {
    public BindEmailChangeSendNewSession(String email) {
        init(DataCache.getInstance().account.account, email);
    }

    public BindEmailChangeSendNewSession(String account, String email) {
        init(account, email);
    }

    private void init(String account, String email) {
        String host, address;
        host = DataCache.getInstance().hostParams.hostSecurity;

        BillingSecurity sec = getSecurity();

        address = String.format("%s/api/%s/%s/sendnewemailtoken", host, sec.accessId, sec.accessType);

        setAddress(address);

        addBillingPair("account", account);
        addBillingPair("email", email);

        buildParamPair();
    }
}
