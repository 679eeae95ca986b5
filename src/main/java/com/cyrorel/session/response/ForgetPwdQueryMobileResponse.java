/*
 * Reads, for a forgot-password lookup, whether an account has a bound mobile number and what it
 * is. ForgetPwdQueryData.setMobileResponse copies both values out.
 */
package com.cyrorel.session.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdQueryMobileResponse extends AbstractBaseResponse {
    private boolean bind;
    private String mobile;

    public ForgetPwdQueryMobileResponse(String json) {
        // Nothing beyond the shared code and message is read unless the code is 1. A failed lookup
        // therefore reports bind as false and mobile as null.
        setResponseJson(json);
        try {
            if (getCode() == 1) {
                JSONObject jobj = new JSONObject(json);
                if (jobj.has("bindState")) {
                    // Only the exact text "1" means bound; any other bindState value yields false.
                    bind = jobj.getString("bindState").equals("1") ? true : false;
                }
                if (jobj.has("mobile")) {
                    mobile = jobj.getString("mobile");
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public boolean isBind() {
        return bind;
    }

    public String getMobile() {
        return mobile;
    }
}
