/*
 * Builds a request that checks an identity, account and real name against the business host's
 * accountInfo endpoint. The constructor sets the address and the pairs, and getSecurity picks
 * sandbox or live credentials from the cached sandbox flag.
 */
package com.albedex.session.role;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.DataInfoHttpSession;

public class AccountInfoCheckSession extends DataInfoHttpSession {
    public AccountInfoCheckSession(String identity, String account, String realName) {
        init(identity, account, realName);
    }

    private void init(String identity, String account, String realName) {
        setAddress(String.format("%s/fbi/check/accountInfo.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("identity", identity);
        // Account and real name go through BillingEncode with GBK, while identity is added as
        // given.
        addBillingPair("account", BillingEncode.enCode(account, "GBK"));
        addBillingPair("realName", BillingEncode.enCode(realName, "GBK"));
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return (DataCache.getInstance().isSandbox) ? BillingSecurity.securitySandbox : BillingSecurity.security;
    }
}
