/*
 * Holds one work form category parsed from an element of the type list response, along with the
 * JsonData that created it. Each of four upper-case keys is copied only when present. A
 * JSONException is printed, and fields read before it stay set.
 */
package com.cyrorel.session;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkTypeSession$JsonData$Type {
    final WorkTypeSession$JsonData owner;

    private String parentName;
    public String getParentName() {
        return parentName;
    }

    private String parentCode;
    public String getParentCode() {
        return parentCode;
    }

    private String name;
    public String getName() {
        return name;
    }

    private String code;
    public String getCode() {
        return code;
    }

    public WorkTypeSession$JsonData$Type(WorkTypeSession$JsonData owner, String json) {
        this.owner = owner;
        try {
            JSONObject jsonObject = new JSONObject(json);

            if (jsonObject.has("PARENT_NAME")) {
                parentName = jsonObject.getString("PARENT_NAME");
            }
            if (jsonObject.has("S_PARENT_CODE")) {
                // Drops the first character of S_PARENT_CODE, so X12 becomes 12; an empty code
                // throws StringIndexOutOfBoundsException, which the JSONException handler does not
                // catch.
                parentCode = jsonObject.getString("S_PARENT_CODE").substring(1);
            }
            if (jsonObject.has("S_ISSURE_NAME")) {
                name = jsonObject.getString("S_ISSURE_NAME");
            }
            if (jsonObject.has("S_CODE")) {
                code = jsonObject.getString("S_CODE");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
