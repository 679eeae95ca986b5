/*
 * Builds one request to the business host that binds a mobile number and an alias and updates the
 * password using an SMS code.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession;

public class BindMobileAliaseUpdatePwdSession extends BuzHttpSession {
    public BindMobileAliaseUpdatePwdSession(String account, String mobile, String smsCode, String oldPwd, String newPwd) {
        String host, address;
        host = DataCache.getInstance().hostParams.hostBusiness;
        BillingSecurity sec = getSecurity();
        String id = sec.accessId;
        String type = sec.accessType;
        address = String.format("%s/passport/update/bindMobileAndAliaseAndUpdatePasswd.do", host, id, type);

        setAddress(address);

        // The account is GBK-encoded, while mobile and smsCode go as given.
        addBillingPair("account", BillingEncode.enCode(account, "GBK"));
        addBillingPair("mobile", mobile);
        addBillingPair("smsCode", smsCode);
        // Each password is MD5-hashed first, and the hash is then GBK-encoded.
        addBillingPair("oldPasswd", BillingEncode.enCode(BillingEncode.MD5(oldPwd), "GBK"));
        addBillingPair("newPasswd", BillingEncode.enCode(BillingEncode.MD5(newPwd), "GBK"));

        buildParamPair();
    }
}
