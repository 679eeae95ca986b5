/*
 * Builds a device-bound login request to the hostSafe address that sends username, MD5 password,
 * client IP and device details as a JSON body, and parses replies into Response. The path
 * /sdk/mobile/device/{id}/login serves both as the URL suffix and as the first argument to
 * addHeaderArgs, which receives the finished pair list.
 */
package com.albedex.session.snail;

import com.cyrorel.net.http.HttpSession;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.base.MSHttpSession;
import com.albedex.session.response.BaseResponse;
import com.albedex.utils.CommonUtil;

import org.json.JSONObject;

public class SafeLoginSession extends MSHttpSession {

    /**
     * dataJsonString holds the data object as JSON text only when the base code is a success,
     * msgcode equals 1 and data is an object. Otherwise it stays null, and parse errors are
     * printed rather than thrown.
     */
    public static class Response extends BaseResponse {

        public String dataJsonString;

        public Response(String jsonData) {
            super(jsonData);
            if (isCodeSuccess()) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    if (jsonObject.has("msgcode") && jsonObject.getInt("msgcode") == 1
                            && jsonObject.has("data") && jsonObject.getJSONObject("data") != null) {
                        dataJsonString = jsonObject.getJSONObject("data").toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public String getDataJsonString() {
            return dataJsonString;
        }
    }

    /**
     * Always POSTs, sends clientType AN, and always hashes pwd with MD5.
     */
    public SafeLoginSession(String gameId, String account, String pwd, String deviceNo, String deviceName) {
        super();
        // set url
        String buzHost = DataCache.getInstance().hostParams.hostSafe;
        String strSign = "/sdk/mobile/device/"+gameId+"/login";
        setAddress(String.format("%s" + strSign, buzHost));
        setHttpMethod(HttpSession.HttpMethod.POST);
        setContentType(HttpSession.ContentType.JSON);
        // add param
        addBillingPair("username", BillingEncode.enCode(account, "GBK"));
        addBillingPair("password", BillingEncode.MD5(pwd));
        addBillingPair("clientIp", CommonUtil.getLocalIp());
        addBillingPair("clientType", "AN");
        addBillingPair("deviceNo", deviceNo);
        addBillingPair("deviceName", deviceName);

        // Called after every addBillingPair, so the list it receives already holds all the
        // parameters.
        addHeaderArgs(strSign, getBillingPairList());
    }

    /**
     * Omits clientType and leaves the HTTP method at the base class setting. The password is
     * hashed only when isMd5Pwd is false, and isMd5Pwd must be non-null because the negation
     * unboxes it.
     */
    public SafeLoginSession(String deviceId, String userName, String password, String deviceNo, String deviceName, Boolean isMd5Pwd) {
        super();
        // set url
        String buzHost = DataCache.getInstance().hostParams.hostSafe;
        String strSign = "/sdk/mobile/device/"+deviceId+"/login";
        setAddress(String.format("%s" + strSign, buzHost));
        setContentType(HttpSession.ContentType.JSON);

        // add param
        String strUsePwd = password;
        if (!isMd5Pwd){
            strUsePwd = BillingEncode.MD5(password);
        }
        addBillingPair("username", BillingEncode.enCode(userName, "GBK"));
        addBillingPair("password", strUsePwd);
        addBillingPair("clientIp", CommonUtil.getLocalIp());
        addBillingPair("deviceNo", deviceNo);
        addBillingPair("deviceName", deviceName);

        addHeaderArgs(strSign, getBillingPairList());
    }
}
