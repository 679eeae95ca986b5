/*
 * Extracts the order number from a successful order-creation reply. It stays null when the code is
 * not 1.
 */
package com.cyrorel.session.response;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderResponseAbroad extends AbstractBaseResponse {
    private String orderNo;

    public CreateOrderResponseAbroad(String json) {
        setResponseJson(json);
        try {
            if (getCode() == 1) {
                JSONObject jobj = new JSONObject(json);
                if (jobj.has("payload")) {
                    orderNo = jobj.getString("payload");
                }
                // Checked after payload, so snailOrderNo wins when both keys are present. When
                // only one is present, that one is used.
                if (jobj.has("snailOrderNo")) {
                    orderNo = jobj.getString("snailOrderNo");
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public String getOrderNo() {
        return orderNo;
    }
}
