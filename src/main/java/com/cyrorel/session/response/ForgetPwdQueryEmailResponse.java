/*
 * Reads, for a forgot-password lookup, whether an account has a bound email and which address it
 * is. Both values are set only when the shared code is 1, and ForgetPwdQueryData.setEmailResponse
 * copies them out.
 */
package com.cyrorel.session.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdQueryEmailResponse extends AbstractBaseResponse {
    private boolean bind;
    private String email;

    public ForgetPwdQueryEmailResponse(String json) {
        setResponseJson(json);
        try {
            if (getCode() == 1) {
                JSONObject jobj = new JSONObject(json);
                if (jobj.has("bindState")) {
                    // Only the exact text "1" counts as bound. "0", "true" or any other value
                    // gives false.
                    this.bind = jobj.getString("bindState").equals("1") ? true : false;
                }
                if (jobj.has("email")) {
                    email = jobj.getString("email");
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public boolean isBind() {
        return bind;
    }

    public String getEmail() {
        return email;
    }
}
