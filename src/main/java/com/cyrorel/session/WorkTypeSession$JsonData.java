/*
 * Parses the type list response into Type objects, giving each one this instance as its owner.
 * types is created only when getCode returns 1, so it is null otherwise. A missing data array or a
 * bad element is printed, and the types added so far are kept.
 */
package com.cyrorel.session;

import com.cyrorel.session.response.AbstractBaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkTypeSession$JsonData extends AbstractBaseResponse {
    private List<WorkTypeSession$JsonData$Type> types;
    public List<WorkTypeSession$JsonData$Type> getTypes() {
        return types;
    }

    public WorkTypeSession$JsonData(String json) {
        setResponseJson(json);
        try {
            if (getCode() == 1) {
                types = new ArrayList<WorkTypeSession$JsonData$Type>();
                JSONObject jsonObject = new JSONObject(json);
                JSONArray datas = jsonObject.getJSONArray("data");
                for (int index = 0; index < datas.length(); index++) {
                    String data = datas.getString(index);

                    WorkTypeSession$JsonData$Type problem = new WorkTypeSession$JsonData$Type(this, data);
                    types.add(problem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
