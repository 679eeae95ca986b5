/*
 * Parses the response to saving a work form. It takes the new form's id from workformId only when
 * getCode returns 1 and the key is present; otherwise id stays null, and a JSONException is
 * printed with id unset.
 */
package com.cyrorel.session;

import com.cyrorel.session.response.AbstractBaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkSaveSession$JsonData extends AbstractBaseResponse {
    private String id;
    public String getId() {
        return id;
    }

    public WorkSaveSession$JsonData(String json) {
        setResponseJson(json);
        try {
            if (getCode() == 1) {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("workformId")) {
                    id = jsonObject.getString("workformId");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
