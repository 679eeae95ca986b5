/*
 * Creates a recharge order on the business host's createImprestOrder endpoint and reads the order
 * number from the reply. The constructor sends the account id, partner id, game server id and the
 * local IP from BillingUtil, plus two values from DataCache's import extras when present; the
 * nested Response parses the server's reply.
 */
package com.cyrorel.session;

import com.cyrorel.data.DataCache;
import com.cyrorel.net.BillingArrayHttpSession;
import com.cyrorel.net.BillingSecurity;
import com.cyrorel.session.response.AbstractBaseResponse;
import com.cyrorel.util.BillingUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建充值订单
 */
public class CreateImprestOrderSession extends BillingArrayHttpSession {

    public CreateImprestOrderSession(String aid, String nPartnerId, String gServerId) {
        DataCache dataCache = DataCache.getInstance();

        String url = String.format("http://%s/passport/login/createImprestOrder.do",
                dataCache.hostParams.hostBusiness);
        setAddress(url);

        addBillingPair("aid", aid);
        addBillingPair("nPartnerId", nPartnerId);
        addBillingPair("gserverId", gServerId);
        addBillingPair("sClientIp", BillingUtil.getLocalIp());

        // With no extras neither extendInfo nor paymentId is sent; with extras both are read and
        // added.
        if (dataCache.importParams.extra != null) {
            addBillingPair("extendInfo", dataCache.importParams.extra.getString("extendInfo"));
            addBillingPair("paymentId", dataCache.importParams.extra.getString("paymentId"));
        }

        buildParamPair();
    }

    @Override
    public BillingSecurity getSecurity() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

    public static class Response extends AbstractBaseResponse{

        private String orderNo;

        public Response(String responseStr){
            // setResponseJson runs first so getCode can report the reply's result code; orderNo is
            // read only when that code is 1, and stays null otherwise, when the reply lacks
            // orderNo, or when parsing fails.
            setResponseJson(responseStr);
            try {
                if (getCode() != 1)
                    return;

                JSONObject jsonObject = new JSONObject(responseStr);
                if (jsonObject.has("orderNo"))
                    orderNo = jsonObject.getString("orderNo");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getOrderNo() {
            return orderNo;
        }
    }

}
