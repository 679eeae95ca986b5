/*
 * Creates an imprest order on the business host. The constructor sets the address, collects the
 * order fields and the local IP as billing pairs, then builds the request parameters, with
 * credentials from getSecurity chosen by the sandbox flag. The nested Response takes the order
 * number out of a successful reply.
 */
package com.albedex.session.pay;

import android.os.Bundle;

import com.albedex.data.DataCache;
import com.albedex.session.base.BillingSecurity;
import com.albedex.session.base.BuzHttpSession;
import com.albedex.session.response.BaseResponse;
import com.albedex.utils.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateImprestOrderSession extends BuzHttpSession {

    public CreateImprestOrderSession(String aid, String nPartnerId, String gserverId, String money, Bundle extra) {
        setAddress(String.format("%s/passport/order/createImprestOrder.do", DataCache.getInstance().hostParams.hostBusiness));
        addBillingPair("aid", aid);
        addBillingPair("nPartnerId", nPartnerId);
        addBillingPair("gserverId", gserverId);
        addBillingPair("sClientIp", CommonUtil.getLocalIp());
        // Without a Bundle, extendInfo and paymentId are both left out; with one, a missing key
        // gives a null value from Bundle.getString.
        if (extra != null) {
            addBillingPair("extendInfo", extra.getString("extendInfo"));
            addBillingPair("paymentId", extra.getString("paymentId"));
        }
        addBillingPair("money", money);

        // Called last so that every billing pair added above is present when the parameters are
        // built.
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
                // orderNo stays null unless the base code is 1 and the key exists; a JSON error is
                // printed and swallowed.
                if (getCode() == 1) {
                    JSONObject jsonObject = new JSONObject(sContent);
                    if (jsonObject.has("orderNo"))
                        orderNo = jsonObject.getString("orderNo");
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
