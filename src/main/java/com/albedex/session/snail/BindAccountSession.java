/*
 * Builds a request that binds an alias to an account with an old and a new password, sent to a
 * security-host path that embeds the access id and type. The two constructors differ only in
 * whether the account comes from the current account, and the first one takes aliase, newPwd and
 * oldPwd in that order.
 */
package com.albedex.session.snail;

import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession2;

public class BindAccountSession extends BuzHttpSession2 {
    public BindAccountSession(String aliase, String newPwd, String oldPwd) {
        init(AccountManager.getCurrentAccount().getAccount(), oldPwd, aliase, newPwd);
    }

    public BindAccountSession(String account, String oldPwd, String aliase, String newPwd) {
        init(account, oldPwd, aliase, newPwd);
    }

    private void init(String account, String oldPwd, String aliase, String newPwd) {
        String host, address;
        host = DataCache.getInstance().hostParams.hostSecurity;

        BillingSecurity sec = getSecurity();

        // For example, host H, id A and type T give H/api/A/T/bindaliase.
        address = String.format("%s/api/%s/%s/bindaliase", host, sec.accessId, sec.accessType);

        setAddress(address);

        addBillingPair("account", account);
        addBillingPair("oldPwd", oldPwd);
        addBillingPair("aliase", aliase);
        // Only newPwd is encoded, and with UTF-8 instead of GBK; account, oldPwd and aliase go as
        // given.
        addBillingPair("newPwd", BillingEncode.enCode(newPwd, "UTF-8"));

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return (DataCache.getInstance().isSandbox) ? BillingSecurity.securitySandbox : BillingSecurity.security;
    }
}
