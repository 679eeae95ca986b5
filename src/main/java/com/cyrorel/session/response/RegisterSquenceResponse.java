/*
 * Reads the account name the server assigned in a sequential registration reply, only when the
 * shared code is 1. Under the SNAIL billing version the name comes from userName, and otherwise
 * from account. It stays null if the matching key is absent.
 */
package com.cyrorel.session.response;

import com.cyrorel.BillingVersion;
import com.cyrorel.data.DataCache;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterSquenceResponse extends AbstractBaseResponse {
    private String account;

    public RegisterSquenceResponse(String json) {
        setResponseJson(json);
        try {
            if (getCode() == 1) {
                JSONObject jobj = new JSONObject(json);
                if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
                    if (jobj.has("userName")) {
                        account = jobj.getString("userName");
                    }
                } else {
                    if (jobj.has("account")) {
                        account = jobj.getString("account");
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public String getAccount() {
        return account;
    }
}
