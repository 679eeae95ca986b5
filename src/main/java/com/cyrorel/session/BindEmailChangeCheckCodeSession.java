/*
 * Sends an account name and the code from the old email to the security host's validoldemailtoken
 * endpoint. The one-argument constructor takes the account from the current account; the path
 * carries the access id and type from getSecurity, which depends on DataCache's isSandbox flag
 * when the constructor runs.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingSecurity;
import com.cyrorel.net.BillingTreeArrayHttpSession;

/**
 * 修改绑定邮箱,验证旧邮箱验证码
 */
public class BindEmailChangeCheckCodeSession extends BillingTreeArrayHttpSession {

    public BindEmailChangeCheckCodeSession(String oldEmailToken) {
        final String account = AccountManager.getCurrentAccount().getAccount();

        validateOldEmailToken(account, oldEmailToken);
    }

    public BindEmailChangeCheckCodeSession(String account, String oldEmailToken) {
        validateOldEmailToken(account, oldEmailToken);
    }

    private void validateOldEmailToken(String account, String oldEmailToken) {
        String hostSecurity = DataCache.getInstance().hostParams.hostSecurity;
        BillingSecurity security = getSecurity();

        String url = String.format("http://%s/api/%s/%s/validoldemailtoken",
                hostSecurity, security.accessId, security.accessType);
        setAddress(url);

        addBillingPair("account", account);
        // The token is sent as given, with no encoding, under the key emailtoken.
        addBillingPair("emailtoken", oldEmailToken);

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
