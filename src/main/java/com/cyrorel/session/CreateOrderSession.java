/*
 * Requests a fresh order number from the imprest host's orderno/create endpoint. The constructor
 * adds a fixed platform id and DataCache's server id; the overridden buildParamPair adds access id
 * and type, copies every pair into the parameters and appends a sign, and the nested Response
 * pulls the number out of a nested data object.
 */
package com.cyrorel.session;

import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingSecurity;
import com.cyrorel.net.BillingTreeArrayHttpSession;
import com.cyrorel.net.HttpPair;
import com.cyrorel.session.response.AbstractBaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生成订单号
 */
public class CreateOrderSession extends BillingTreeArrayHttpSession {

    public CreateOrderSession() {
        DataCache dataCache = DataCache.getInstance();

        String url = String.format("http://%s/api/payment/orderno/create", dataCache.hostParams.hostImprest);
        setAddress(url);

        addBillingPair("platformid", "007");
        addBillingPair("serverid", dataCache.serverId);

        buildParamPair();
    }

    @Override
    public void buildParamPair() {
        BillingSecurity security = getSecurity();

        // accessid and accesstype are added as billing pairs before the loop, so they are both
        // sent and fed to buildSign; the sign is computed from the list before it is added through
        // addParam.
        addBillingPair("accessid", security.accessId);
        addBillingPair("accesstype", security.accessType);
        for (HttpPair pair : getBillingPairList()) {
            addParam(pair.getName(), pair.getValue());
        }

        addParam("sign", buildSign(security, getBillingPairList()));
    }

    @Override
    public BillingSecurity getSecurity() {
        // Unlike the other sessions, sandbox mode here uses securitySandbox3.
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox3 : BillingSecurity.security;
    }

    public static class Response extends AbstractBaseResponse {

        private String orderNo;

        public Response(String responseStr) {
            setResponseJson(responseStr);
            try {
                if (getCode() != 1) {
                    return;
                }

                JSONObject jsonObject = new JSONObject(responseStr);
                if (jsonObject.has("data")) {
                    // data is read as a string and parsed again as JSON; orderNo stays null unless
                    // the code is 1 and data holds orderno.
                    JSONObject dataJson = new JSONObject(jsonObject.getString("data"));
                    if (dataJson.has("orderno")) {
                        orderNo = dataJson.getString("orderno");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getOrderNo() {
            return orderNo;
        }
    }

}
