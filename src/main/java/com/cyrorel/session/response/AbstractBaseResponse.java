/*
 * Parses the status part shared by server replies into a numeric code and a message. Subclasses
 * read these through getCode before pulling their own fields from the same JSON. Subclass
 * constructors therefore call setResponseJson first and treat code 1 as success. Outside the SNAIL
 * billing version, any code other than 1 replaces the server's message with a localized one from
 * string resources.
 */
package com.cyrorel.session.response;

import com.cyrorel.BillingVersion;
import com.cyrorel.data.DataCache;
import com.cyrorel.util.ResUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractBaseResponse {
    /**
     * Starts empty rather than null, so getMessage returns "" when the reply has no msg or message
     * key and no error text is built.
     */
    private String message = "";
    private int code;

    /**
     * Keys are checked in a fixed order and later ones win. For example, if a reply has both
     * result and status, status decides the code. A status of "success" maps to 1 and any other
     * text maps to 0. If parsing fails, the code keeps whatever was read before the failure, or 0
     * if nothing was, and 0 counts as failure.
     */
    protected void setResponseJson(String json) {
        try {
            JSONObject jobj = new JSONObject(json);
            if (jobj.has("result")) {
                this.code = jobj.getInt("result");
            }
            if (jobj.has("code")) {
                this.code = jobj.getInt("code");
            }
            if (jobj.has("msgcode")) {
                this.code = jobj.getInt("msgcode");
            }
            if (jobj.has("status")) {
                int status = jobj.getString("status").equals("success") ? 1 : 0;
                this.code = status;
            }
            if (jobj.has("msg")) {
                this.message = jobj.getString("msg");
            }
            if (jobj.has("message")) {
                this.message = jobj.getString("message");
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Runs even after a parse error. A reply whose JSON could not be read at all under a
        // non-SNAIL version therefore still gets an error text, built for code 0.
        if (DataCache.getInstance().billingVersion != BillingVersion.SNAIL) {
            if (getCode() != 1) {
                this.message = this.buildErrorMessage(this.code);
            }
        }
    }

    /**
     * Uses "cyrorel_error_<code>" if that resource exists. Otherwise the code is appended
     * directly to the generic text, so code 5 gives the generic message followed by "5".
     */
    private String buildErrorMessage(int errorCode) {
        String errorMsgId = "cyrorel_error_" + errorCode;
        if (ResUtil.getStringId(errorMsgId) != 0) {
            return ResUtil.getString(errorMsgId);
        }
        return ResUtil.getString("cyrorel_error") + errorCode;
    }

    public int getCode() {
        return code;
    }

    protected void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    protected void setMessage(String message) {
        this.message = message;
    }
}
