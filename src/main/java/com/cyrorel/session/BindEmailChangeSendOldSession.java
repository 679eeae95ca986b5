/*
 * Asks the security host's change/sendemailtoken endpoint to send a code to the email already
 * bound to an account. Only the account name is sent, taken from the current account when the
 * no-argument constructor is used; the address embeds getSecurity's access id and type, chosen by
 * DataCache's isSandbox flag.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingSecurity;
import com.cyrorel.net.BillingTreeArrayHttpSession;

/**
 * 修改绑定邮箱,发送旧邮箱验证码
 */
public class BindEmailChangeSendOldSession extends BillingTreeArrayHttpSession {

    public BindEmailChangeSendOldSession() {
        final String account = AccountManager.getCurrentAccount().getAccount();

        sendOldEmailToken(account);
    }

    public BindEmailChangeSendOldSession(String account) {
        sendOldEmailToken(account);
    }

    private void sendOldEmailToken(String account) {
        String hostSecurity = DataCache.getInstance().hostParams.hostSecurity;
        BillingSecurity security = getSecurity();

        String url = String.format("http://%s/api/%s/%s/change/sendemailtoken",
                hostSecurity, security.accessId, security.accessType);
        setAddress(url);

        addBillingPair("account", account);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
