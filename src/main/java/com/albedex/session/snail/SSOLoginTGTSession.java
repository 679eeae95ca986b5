/*
 * Logs in to the SSO host with a username and an already hashed password by POSTing to
 * /v1/tickets. The TGT can then be read either from a form in the response body or from the
 * Location header. Unlike SSOGetTGTBySidSession, neither reader stores the TGT in DataCache.
 */
package com.albedex.session.snail;

import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;
import com.albedex.data.DataCache;
import com.albedex.session.base.BaseHttpSession;
import com.albedex.utils.CommonUtil;

import java.util.List;

public class SSOLoginTGTSession extends BaseHttpSession {

    public SSOLoginTGTSession(String strUser, String strMD5Pwd) {
        super();
        String strSSOHost = DataCache.getInstance().hostParams.hostSSO;
        if (DataCache.getInstance().isIgnoreSSL){
            HttpsConfig.run();
        }
        setAddress(String.format("%s/v1/tickets", strSSOHost));

        setHttpMethod(HttpSession.HttpMethod.POST);
        // add param
        addParam("username", strUser);
        addParam("password", strMD5Pwd);
    }

    /**
     * Parses the body the same way as SSOGetTGTBySidSession.getTGT: it takes the text between
     * action= and " method", keeps what follows tickets/, and strips the quotes.
     */
    public static String getTGT(String strResult) {
        String tgt = strResult.split("action=")[1].split(" method")[0];
        tgt = tgt.split("tickets/")[1].replace("\"","");
        return tgt;
    }

    /**
     * Reads the first Location header. If there is none, tgt stays empty and the split throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getTGT() {
        String tgt = "";
        List<HttpPair> responseHeaders = getResponseHeaders();
        for (HttpPair httpPair : responseHeaders ) {
            if (httpPair.getName().equals("Location")){
                tgt =  httpPair.getValue();
                break;
            }
        }
        tgt = tgt.split("tickets/")[1].replace("\"","");
        return tgt;
    }

    /**
     * Reads the error stream of a failed session as text through CommonUtil.
     */
    public static String errorResponeString(HttpSession session) {
        return CommonUtil.inputStream2String(session.getErrorInputStream());
    }
}
