/*
 * Logs in with an account name and password through the business host's generalLogin endpoint. The
 * constructor sets the address, adds encoded billing pairs, calls buildParamPair and then appends
 * two fixed parameters; getSecurity picks credentials from DataCache's isSandbox flag.
 */
package com.cyrorel.session;

import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingEncode;
import com.cyrorel.net.BillingSecurity;
import com.cyrorel.util.BillingUtil;

/**
 * 通用登录
 */
public class BillingLoginSession extends BillingArrayHttpSession {

    public BillingLoginSession(String account, String pwd) {
        final String uuid = BillingUtil.getUUID();
        final String gameId = DataCache.getInstance().gameId;

        generalLogin(account, pwd, uuid, gameId);
    }

    public BillingLoginSession(String account, String pwd, String uuid, String gameId) {
        generalLogin(account, pwd, uuid, gameId);
    }

    private void generalLogin(String account, String pwd, String uuid, String gameId) {
        String url = String.format("http://%s/passport/generalLogin.do",
                DataCache.getInstance().hostParams.hostBusiness);
        setAddress(url);

        // The account and uuid are GBK-encoded and the password is sent as its MD5 digest; gameId
        // goes as given.
        addBillingPair("account", BillingEncode.enCode(account, "GBK"));
        addBillingPair("pwd", BillingEncode.MD5(pwd));
        addBillingPair("uuid", BillingEncode.enCode(uuid, "GBK"));
        addBillingPair("gameId", gameId);

        buildParamPair();

        // These two are added with addParam after buildParamPair, so they stay out of the billing
        // pair list.
        addParam("extendValue", "AN");
        addParam("version", "2");
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

}
