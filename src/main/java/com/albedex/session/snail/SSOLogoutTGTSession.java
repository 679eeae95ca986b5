/*
 * Ends an SSO ticket by sending DELETE to /v1/tickets/ followed by the given TGT on the SSO host,
 * with no body parameters. HttpsConfig.run is called first only when isIgnoreSSL is set.
 */
package com.albedex.session.snail;

import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;
import com.albedex.data.DataCache;
import com.albedex.session.base.BaseHttpSession;

public class SSOLogoutTGTSession extends BaseHttpSession {

    public SSOLogoutTGTSession(String strTgt) {
        super();
        String strSSOHost = DataCache.getInstance().hostParams.hostSSO;
        if (DataCache.getInstance().isIgnoreSSL){
            HttpsConfig.run();
        }
        setAddress(String.format("%s/v1/tickets/" + strTgt, strSSOHost));

        setHttpMethod(HttpSession.HttpMethod.DELETE);
    }

}
