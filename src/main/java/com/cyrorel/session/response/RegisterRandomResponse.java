/*
 * Reads the account, password and aid that the server generated for a quick registration, once the
 * shared status shows code 1. The JSON key names depend on the billing version in DataCache. The
 * SNAIL version uses passport and passwd, and every other version uses account and password. The
 * aid key has the same name in both.
 */
package com.cyrorel.session.response;

import com.cyrorel.BillingVersion;
import com.cyrorel.data.DataCache;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRandomResponse extends AbstractBaseResponse {
    private String account;
    private String pwd;
    private String aid;

    public RegisterRandomResponse(String json) {
        setResponseJson(json);
        try {
            if (getCode() == 1) {
                JSONObject jobj = new JSONObject(json);
                // The version is read from the DataCache singleton at parse time, so it must be
                // set before the reply is parsed. A reply shaped for the other version leaves
                // account and pwd null and fills only aid.
                if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
                    if (jobj.has("passport")) {
                        account = jobj.getString("passport");
                    }
                    if (jobj.has("passwd")) {
                        pwd = jobj.getString("passwd");
                    }
                    if (jobj.has("aid")) {
                        aid = jobj.getString("aid");
                    }
                } else {
                    if (jobj.has("account")) {
                        account = jobj.getString("account");
                    }
                    if (jobj.has("password")) {
                        pwd = jobj.getString("password");
                    }
                    if (jobj.has("aid")) {
                        aid = jobj.getString("aid");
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

    public String getPwd() {
        return pwd;
    }

    public String getAid() {
        return aid;
    }
}
