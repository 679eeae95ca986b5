/*
 * Reads a service ticket reply without checking the base code. data becomes the ST, and error and
 * error_description fill the two error fields; an absent key leaves its field an empty string. A
 * JSON error is printed, and the fields after it keep their defaults.
 */
package com.albedex.session.response;

import org.json.JSONException;
import org.json.JSONObject;

public class ArkRequestSTResponse extends BaseResponse {
    String st = "";
    String error = "";
    String errorMessage = "";

    public ArkRequestSTResponse(String sContent) {
        super(sContent);
        try {
            JSONObject jsonObject = new JSONObject(sContent);
            if (jsonObject.has("data"))
                st = jsonObject.getString("data");
            if (jsonObject.has("error"))
                error = jsonObject.getString("error");
            if (jsonObject.has("error_description"))
                errorMessage = jsonObject.getString("error_description");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getST() {
        return st;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getError() {
        return error;
    }
}
