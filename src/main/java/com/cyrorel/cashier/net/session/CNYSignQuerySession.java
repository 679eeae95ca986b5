/*
 * Queries the merchant's signing state. It sends a signed GET request with tgt, merchantid and
 * platformid, and reads msgcode, state and mobileNo from the reply's data object when the reply
 * counts as a success.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.net.base.BaseResponse;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

import org.json.JSONObject;

public class CNYSignQuerySession extends CNYHttpSession {
    public CNYSignQuerySession() {
        String host_api = DataCache.getInstance().hostParams.hostCashier;
        PaymentParams params = DataCache.getInstance().getPaymentParams();
        String address = String.format("%s/bocom/sign/query/%s/%s", host_api, params.merchantid, 2038);
        // When isIgnoreSSL is set, HttpsConfig.run() is called before the address is set.
        if (DataCache.getInstance().isIgnoreSSL) {
            HttpsConfig.run();
        }

        setAddress(address);
        setHttpMethod(HttpSession.HttpMethod.GET);

        addParam("tgt", params.tgt);
        addParam("merchantid", params.merchantid);
        addParam("platformid", "2038");
        // Only merchantid goes into the signature, because sign skips tgt and platformid.
        sign();
    }

    public static class Response extends BaseResponse {

        private int msgCode;
        private String state;
        private String mobileNo;

        public Response(String responseString) {
            super(responseString);
            // On failure, or when data is missing, state and mobileNo stay null and msgCode stays
            // 0, so callers should check isCodeSuccess first.
            if (isCodeSuccess()) {
                try {
                    JSONObject responseJson = new JSONObject(responseString);
                    if (responseJson.has("data")) {
                        JSONObject dataJson = responseJson.getJSONObject("data");
                        if (dataJson.has("msgcode")) {
                            msgCode = dataJson.getInt("msgcode");
                        }
                        if (dataJson.has("state")) {
                            state = dataJson.getString("state");
                        }
                        // The key is camelCase mobileNo, unlike the snake-case mobile_no sent in
                        // requests.
                        if (dataJson.has("mobileNo")) {
                            mobileNo = dataJson.getString("mobileNo");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public int getMsgCode() {
            return msgCode;
        }

        public String getState() {
            return state;
        }

        public String getMobileNo() {
            return mobileNo;
        }
    }
}
