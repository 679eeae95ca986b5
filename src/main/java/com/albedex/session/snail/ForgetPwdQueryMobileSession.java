/*
 * Posts an account name to the security host's querypassportmobile endpoint. The path includes the
 * access id and type from getSecurity, and the params are built by ResetHttpSession's
 * buildParamPair.
 */
package com.albedex.session.snail;

import com.cyrorel.net.http.HttpSession;
import com.albedex.data.DataCache;
import com.albedex.session.base.ResetHttpSession;

public class ForgetPwdQueryMobileSession extends ResetHttpSession {
    public ForgetPwdQueryMobileSession(String account) {
        setAddress(String.format("%s/api/%s/%s/querypassportmobile"
                , DataCache.getInstance().hostParams.hostSecurity
                , this.getSecurity().accessId
                , this.getSecurity().accessType));
        setHttpMethod(HttpSession.HttpMethod.POST);
        addBillingPair("account", account);
        buildParamPair();
    }
}
