/*
 * Asks the SSO host to issue a service ticket from a ticket-granting ticket by POSTing the service
 * name to /v1/tickets/ followed by the TGT. getST then stores the reply as the account's ST.
 */
package com.albedex.session.snail;

import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;
import com.albedex.data.DataCache;
import com.albedex.session.base.BaseHttpSession;

public class SSOGetSTSession extends BaseHttpSession {

    public SSOGetSTSession(String strTgt, String service) {
        super();
        String strSSOHost = DataCache.getInstance().hostParams.hostSSO;
        if (DataCache.getInstance().isIgnoreSSL){
            HttpsConfig.run();
        }
        setAddress(String.format("%s/v1/tickets/" + strTgt, strSSOHost));

        setHttpMethod(HttpSession.HttpMethod.POST);
        // add param
        addParam("service", service);
    }

    /**
     * Takes the whole response body as the ticket, with no parsing, and writes it to DataCache
     * before returning it.
     */
    public static String getST(String strResult) {
        String st = strResult;
        DataCache.getInstance().account.st = st;
        return st;
    }
}
