/*
 * Requests a new order number from the imprest host. The constructor adds a fixed platform id and
 * the imported server id. Its own buildParamPair then adds lowercase accessid and accesstype as
 * billing pairs, copies every billing pair into the request parameters and appends a sign computed
 * over that list. Response reads data.orderno from a successful reply.
 */
package com.albedex.session.pay;

import com.cyrorel.net.http.HttpPair;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession2;
import com.albedex.session.response.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderSession extends BuzHttpSession2 {

    public CreateOrderSession() {
        DataCache dataCache = DataCache.getInstance();
        setAddress(String.format("%s/api/payment/orderno/create", dataCache.hostParams.hostImprest));
        addBillingPair("platformid", "007");
        addBillingPair("serverid", dataCache.importParams.serverId);
        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        if (DataCache.getInstance().isSandbox) {
            return BillingSecurity.securitySandbox;
        }
        return BillingSecurity.security;
    }

    public static class Response extends BaseResponse {

        private String orderNo;

        public Response(String sContent) {
            super(sContent);
            try {
                if (getCode() == 1) {
                    JSONObject jsonObject = new JSONObject(sContent);
                    if (jsonObject.has("data")) {
                        // The data value is re-parsed from its string form, so it must hold JSON
                        // object text; otherwise the exception is printed and orderNo stays null.
                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                        if (data.has("orderno"))
                            orderNo = data.getString("orderno");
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

    @Override
    public void buildParamPair() {
        BillingSecurity securityEntity = getSecurity();
        // These are added as billing pairs rather than params, so the loop below copies them and
        // buildSign covers them too.
        addBillingPair("accessid", securityEntity.accessId);
        addBillingPair("accesstype", securityEntity.accessType);
        for (HttpPair billingPair : getBillingPairList()) {
            addParam(billingPair.getName(), billingPair.getValue());
        }
        addParam("sign", buildSign(securityEntity, getBillingPairList()));
    }

}
