/*
 * Builds the request that changes an account's email using an email token, sent to the security
 * host's changeemail path built with the access id and type from the inherited getSecurity. The
 * two-argument constructor takes the account from the cached account, and email and token go
 * unencoded.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession2;

public class BindEmailChangeSession extends BuzHttpSession2 {
    public BindEmailChangeSession(String email, String emailToken) {
        init(DataCache.getInstance().account.account, email, emailToken);
    }

    public BindEmailChangeSession(String account, String email, String emailToken) {
        init(account, email, emailToken);
    }

    private void init(String account, String email, String emailToken) {
        String host, address;
        host = DataCache.getInstance().hostParams.hostSecurity;

        BillingSecurity sec = getSecurity();

        address = String.format("%s/api/%s/%s/changeemail", host, sec.accessId, sec.accessType);

        setAddress(address);

        addBillingPair("account", account);
        addBillingPair("email", email);
        addBillingPair("emailtoken", emailToken);

        buildParamPair();
    }
}
