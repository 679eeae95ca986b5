/*
 * Completes a device-bound login by sending a verification code as a path segment in a GET to
 * /sdk/mobile/device/{deviceId}/login/{verifyCode} on the hostSafe address. It adds no billing
 * pairs of its own before addHeaderArgs receives the sign path.
 */
package com.albedex.session.snail;

import com.cyrorel.net.http.HttpSession;
import com.albedex.data.DataCache;
import com.albedex.session.base.MSHttpSession;
import com.albedex.session.response.BaseResponse;

import org.json.JSONObject;

public class SafeLoginVerifySession extends MSHttpSession {
    /**
     * Parses like SafeLoginSession.Response: data is kept as JSON text only on base success with
     * msgcode 1, and is otherwise null. Exceptions are printed, not thrown.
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


    public SafeLoginVerifySession(String deviceId, String verifyCode) {
        super();
        // set url
        String buzHost = DataCache.getInstance().hostParams.hostSafe;
        String strSign = "/sdk/mobile/device/"+deviceId+"/login/"+verifyCode;
        setAddress(String.format("%s" + strSign, buzHost));
        setHttpMethod(HttpSession.HttpMethod.GET);
        setContentType(HttpSession.ContentType.JSON);

        addHeaderArgs(strSign, getBillingPairList());
    }
}
