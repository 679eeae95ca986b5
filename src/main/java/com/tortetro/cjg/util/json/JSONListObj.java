package com.tortetro.cjg.util.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The item list of a store response: the "data" array of the object it is given, each item
 * kept as its JSON text.
 */
public class JSONListObj {

    private final JSONObject jsonObject;

    public JSONListObj(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    /** The items of the "data" array as JSON texts, or null when there is no such array. */
    public String[] getJsonObjectArray() throws JSONException {
        JSONArray array = jsonObject.optJSONArray("data");
        if (array == null) {
            return null;
        }
        String[] items = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            items[i] = array.get(i).toString();
        }
        return items;
    }
}
