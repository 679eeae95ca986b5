/*
 * Asks the SSO host's serviceValidate endpoint, by POST, whether a ticket is valid for a service.
 * Like the other SSO sessions, it calls HttpsConfig.run before building the address only when the
 * cached isIgnoreSSL flag is set.
 */
package com.albedex.session.snail;

import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;
import com.albedex.data.DataCache;
import com.albedex.session.base.BaseHttpSession;

public class SSOVerifyAuthSession extends BaseHttpSession {
    public SSOVerifyAuthSession(String strTicket, String strService) {
        super();
        String strSSOHost = DataCache.getInstance().hostParams.hostSSO;
        if (DataCache.getInstance().isIgnoreSSL){
            HttpsConfig.run();
        }
        setAddress(String.format("%s/serviceValidate", strSSOHost));

        setHttpMethod(HttpSession.HttpMethod.POST);
        // add param
        addParam("ticket", strTicket);
        addParam("service", strService);
    }
}
