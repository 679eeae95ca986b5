/*
 * Submits a new email and its code for an account to the security host's changeemail endpoint. The
 * two-argument constructor takes the account from the current account; the address embeds
 * getSecurity's access id and type, and the constructor adds account, email and emailtoken pairs
 * before calling buildParamPair.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingSecurity;
import com.cyrorel.net.BillingTreeArrayHttpSession;

/**
 * 修改绑定邮箱
 */
public class BindEmailChangeSession extends BillingTreeArrayHttpSession {

    public BindEmailChangeSession(String email, String emailToken) {
        final String account = AccountManager.getCurrentAccount().getAccount();

        changeEmail(account, email, emailToken);
    }

    public BindEmailChangeSession(String account, String email, String emailToken) {
        changeEmail(account, email, emailToken);
    }

    private void changeEmail(String account, String email, String emailToken) {
        String hostSecurity = DataCache.getInstance().hostParams.hostSecurity;
        BillingSecurity security = getSecurity();

        String url = String.format("http://%s/api/%s/%s/changeemail",
                hostSecurity, security.accessId, security.accessType);
        setAddress(url);

        addBillingPair("account", account);
        addBillingPair("email", email);
        // The token key is emailtoken, the same key the old-email check sends.
        addBillingPair("emailtoken", emailToken);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
