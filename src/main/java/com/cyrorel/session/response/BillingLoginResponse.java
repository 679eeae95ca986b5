/*
 * Reads a login reply. After the shared status is parsed, and only when the code is 1, the session
 * id, aid and account are copied from the same JSON. On any other code all three stay null.
 */
package com.cyrorel.session.response;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingLoginResponse extends AbstractBaseResponse {
    private String sessionId;
    private String aid;
    private String account;

    /**
     * The JSON is parsed a second time here because the base class keeps no parsed object. A key
     * that is absent leaves its field null.
     */
    public BillingLoginResponse(String json) {
        setResponseJson(json);
        try {
            if (getCode() == 1) {
                JSONObject jobj = new JSONObject(json);
                if (jobj.has("sessionId")) {
                    sessionId = jobj.getString("sessionId");
                }
                if (jobj.has("aid")) {
                    aid = jobj.getString("aid");
                }
                if (jobj.has("account")) {
                    account = jobj.getString("account");
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAccount() {
        return account;
    }

    public String getAid() {
        return aid;
    }
}
