/*
 * Binds an alias to an account through the security host's bindaliase endpoint. The two-argument
 * constructor takes the current account's name and stored password; both constructors set the
 * address, add four pairs and call buildParamPair.
 */
package com.cyrorel.session;

import com.cyrorel.data.AccountManager;
import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingEncode;
import com.cyrorel.net.BillingSecurity;
import com.cyrorel.net.BillingTreeArrayHttpSession;

/**
 * 关联别名帐号
 */
public class BindAccountSession extends BillingTreeArrayHttpSession {

    public BindAccountSession(String oldPwd, String newAccount) {
        final String account = AccountManager.getCurrentAccount().getAccount();
        final String existedPwd = AccountManager.getCurrentAccount().getPwd();
        bindAliase(account, existedPwd, oldPwd, newAccount);
    }

    public BindAccountSession(String account, String existedPwd, String oldPwd, String newAccount) {
        bindAliase(account, existedPwd, oldPwd, newAccount);
    }

    private void bindAliase(String account, String existedPwd, String oldPwd, String newAccount) {
        String hostSecurity = DataCache.getInstance().hostParams.hostSecurity;
        // getSecurity is called during construction, so the isSandbox flag at that moment decides
        // the access id and type placed in the path.
        BillingSecurity security = getSecurity();

        String url = String.format("http://%s/api/%s/%s/bindaliase", hostSecurity, security.accessId, security.accessType);
        setAddress(url);

        addBillingPair("account", account);
        // The existedPwd argument is sent as an MD5 digest under oldPwd, oldPwd goes unchanged
        // under aliase, and newAccount goes UTF-8 encoded under newPwd.
        addBillingPair("oldPwd", BillingEncode.MD5(existedPwd));
        addBillingPair("aliase", oldPwd);
        addBillingPair("newPwd", BillingEncode.enCode(newAccount, "UTF-8"));

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
