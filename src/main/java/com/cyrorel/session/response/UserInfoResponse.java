/*
 * Reads a user's account plus mobile and email binding state from a user-info reply, once the
 * shared code is 1. The account key is common to both forms, but the rest depends on the billing
 * version in DataCache. SNAIL replies nest the details inside an info value. Other replies keep
 * the email fields at the top level and carry no mobile data, so mobileBound stays false and
 * mobile stays null.
 */
package com.cyrorel.session.response;

import com.cyrorel.BillingVersion;
import com.cyrorel.data.DataCache;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoResponse extends AbstractBaseResponse {
    private String account;
    private boolean mobileBound;
    private String mobile;
    private boolean emailBound;
    private String email;

    public UserInfoResponse(String json) {
        setResponseJson(json);
        try {
            if (getCode() == 1) {
                JSONObject jobj = new JSONObject(json);
                if (jobj.has("account")) {
                    this.account = jobj.getString("account");
                }
                if (DataCache.getInstance().billingVersion == BillingVersion.SNAIL) {
                    if (jobj.has("info")) {
                        // info is read with getString and parsed again as its own JSON object. If
                        // that fails, the exception skips the rest, leaving account set and all
                        // four binding fields at false or null.
                        JSONObject jobj_info = new JSONObject(jobj.getString("info"));
                        if (jobj_info.has("isMobileAuthed")) {
                            // Only "1" marks the mobile as authenticated; any other text,
                            // including "0", leaves it false.
                            mobileBound = jobj_info.getString("isMobileAuthed").equals("1") ? true : false;
                        }
                        if (jobj_info.has("mobile")) {
                            mobile = jobj_info.getString("mobile");
                        }
                        if (jobj_info.has("isEmailAuthed")) {
                            emailBound = jobj_info.getString("isEmailAuthed").equals("1") ? true : false;
                        }
                        if (jobj_info.has("email")) {
                            email = jobj_info.getString("email");
                        }
                    }

                } else {
                    if (jobj.has("emailAuth")) {
                        // Here the flag key is emailAuth instead of isEmailAuthed, with the same
                        // rule that only "1" means bound.
                        emailBound = jobj.getString("emailAuth").equals("1") ? true : false;
                    }
                    if (jobj.has("email")) {
                        email = jobj.getString("email");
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

    public boolean isMobileBound() {
        return mobileBound;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isEmailBound() {
        return emailBound;
    }

    public String getEmail() {
        return email;
    }
}
