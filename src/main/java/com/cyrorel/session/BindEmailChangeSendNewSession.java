/*
 * Asks the security host's sendnewemailtoken endpoint to send a code to a new email for an
 * account. The one-argument constructor takes the account from the current account; both paths
 * build the address from getSecurity's access id and type, add account and email pairs, then call
 * buildParamPair.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingSecurity;
import com.cyrorel.net.BillingTreeArrayHttpSession;

/**
 * 修改绑定邮箱,发送新邮箱验证码
 */
public class BindEmailChangeSendNewSession extends BillingTreeArrayHttpSession {

    public BindEmailChangeSendNewSession(String email) {
        final String account = AccountManager.getCurrentAccount().getAccount();

        sendNewEmailToken(account, email);
    }

    public BindEmailChangeSendNewSession(String account, String email) {
        sendNewEmailToken(account, email);
    }

    private void sendNewEmailToken(String account, String email) {
        String hostSecurity = DataCache.getInstance().hostParams.hostSecurity;
        BillingSecurity security = getSecurity();

        String url = String.format("http://%s/api/%s/%s/sendnewemailtoken",
                hostSecurity, security.accessId, security.accessType);
        setAddress(url);

        addBillingPair("account", account);
        // The email is sent unencoded, and buildParamPair follows directly after both pairs.
        addBillingPair("email", email);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
