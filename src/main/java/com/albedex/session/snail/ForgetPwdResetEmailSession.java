/*
 * Resets a password with an email token through the security host's resetpwdbyemail endpoint. The
 * constructor defers to init, which reads the credentials once through getSecurity for the path,
 * adds the account, the token and the UTF-8-encoded new password, and then calls buildParamPair.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.ResetHttpSession;

public class ForgetPwdResetEmailSession extends ResetHttpSession {
    public ForgetPwdResetEmailSession(String account,String emailToken,String password) {
        init(account,emailToken,password);
    }
    private void init(String account,String emailToken,String password){
        String host = DataCache.getInstance().hostParams.hostSecurity;
        BillingSecurity security = this.getSecurity();

        setAddress(String.format("%s/api/%s/%s/resetpwdbyemail", host, security.accessId, security.accessType));
        addBillingPair("account",account);
        addBillingPair("emailtoken",emailToken);
        String pwdString = BillingEncode.enCode(password, "UTF-8");
        addBillingPair("newPassword",pwdString);

        buildParamPair();
    }
}
