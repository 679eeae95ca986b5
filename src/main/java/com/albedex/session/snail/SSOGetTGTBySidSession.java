/*
 * Requests a ticket-granting ticket from the SSO host using the cached business session id, aid
 * and game id rather than a password. After the POST, getTGT pulls the TGT out of the response
 * body and getSessionId pulls bsid from the Set-Cookie header. Both store what they find in the
 * cached account.
 */
package com.albedex.session.snail;

import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;
import com.albedex.data.DataCache;
import com.albedex.session.base.BaseHttpSession;

import java.util.List;

public class SSOGetTGTBySidSession extends BaseHttpSession {
    public SSOGetTGTBySidSession(String strUuid) {
        super();
        String strSSOHost = DataCache.getInstance().hostParams.hostSSO;
        if (DataCache.getInstance().isIgnoreSSL){
            HttpsConfig.run();
        }
        setAddress(String.format("%s/v1/tickets", strSSOHost));

        setHttpMethod(HttpSession.HttpMethod.POST);
        // add param
        addParam("bSessionId", DataCache.getInstance().account.sessionId);
        addParam("uuid", strUuid);
        addParam("aid", DataCache.getInstance().account.aid+"");
        addParam("gameId", DataCache.getInstance().importParams.gameId);
    }

    /**
     * Example: a body containing action="host/v1/tickets/TGT-1" method="POST" yields TGT-1,
     * because the text between action= and " method" is cut after tickets/ and its quotes are
     * removed. A body missing any of these markers throws ArrayIndexOutOfBoundsException.
     */
    public static String getTGT(String strResult) {
        String tgt = strResult.split("action=")[1].split(" method")[0];
        tgt = tgt.split("tickets/")[1].replace("\"", "");
        DataCache.getInstance().account.tgt = tgt;
        return tgt;
    }

    /**
     * Only the first header named exactly Set-Cookie is read. Returns null when there are no
     * headers or no such header.
     */
    public static String getSessionId(HttpSession session) {
        List<HttpPair> responseHeaders = session.getResponseHeaders();
        if (responseHeaders == null) return null;
        for (HttpPair httpPair : responseHeaders ) {
            if (httpPair.getName().equals("Set-Cookie")){
                String strValue = httpPair.getValue();
                // For a value of bsid=abc, snailAliase=x this yields abc; a value without bsid=
                // throws ArrayIndexOutOfBoundsException.
                String strSessionId = strValue.split("bsid=")[1].split(", snailAliase")[0];
                DataCache.getInstance().account.sessionId = strSessionId;
                return strSessionId;
            }
        }
        return null;
    }
}
