/*
 * Wraps the reply to a password change. Success and its message come from the shared base parsing,
 * and an extra errorMsg string is read from the same JSON.
 */
package com.cyrorel.session.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdResponse extends AbstractBaseResponse {
    private String errorMsg;

    public ModifyPwdResponse(String json) {
        setResponseJson(json);
        try {
            // errorMsg is read only when the code is 1. On any other code it stays null, and the
            // failure text is in getMessage instead.
            if (getCode() == 1) {
                JSONObject jobj = new JSONObject(json);
                if (jobj.has("errorMsg")) {
                    errorMsg = jobj.getString("errorMsg");
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
