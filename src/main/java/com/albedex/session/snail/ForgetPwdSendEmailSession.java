/*
 * Asks the security host's sendemailtoken endpoint to mail a reset token for an account. The path
 * embeds the access id and type from getSecurity, and ResetHttpSession builds the params.
 */
package com.albedex.session.snail;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.ResetHttpSession;

public class ForgetPwdSendEmailSession extends ResetHttpSession {
    public ForgetPwdSendEmailSession(String account) {
        String host = DataCache.getInstance().hostParams.hostSecurity;
        BillingSecurity security = this.getSecurity();

        setAddress(String.format("%s/api/%s/%s/sendemailtoken", host, security.accessId, security.accessType));

        addBillingPair("account",account);

        buildParamPair();
    }
}
