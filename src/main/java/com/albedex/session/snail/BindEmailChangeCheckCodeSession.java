/*
 * Builds a request that checks an email token for an account on the security host's
 * validoldemailtoken path, whose address embeds the access id and type from the inherited
 * getSecurity. With one argument, the account comes from the cached account, and both values are
 * sent unencoded.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession2;

public class BindEmailChangeCheckCodeSession extends BuzHttpSession2 {
    public BindEmailChangeCheckCodeSession(String emailToken) {
        init(DataCache.getInstance().account.account, emailToken);
    }

    public BindEmailChangeCheckCodeSession(String account, String emailToken) {
        init(account, emailToken);
    }

    private void init(String account, String emailToken) {
        String host, address;
        host = DataCache.getInstance().hostParams.hostSecurity;

        BillingSecurity sec = getSecurity();

        address = String.format("%s/api/%s/%s/validoldemailtoken", host, sec.accessId, sec.accessType);

        setAddress(address);

        addBillingPair("account", account);
        addBillingPair("emailtoken", emailToken);

        buildParamPair();
    }
}
