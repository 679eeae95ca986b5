package com.zenlevex.cloud.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object whose put can be chained, as the face API's messages are built.
 */
public class JsonMap {

    private final JSONObject json;

    public JsonMap() {
        json = new JSONObject();
    }

    public JsonMap(String text) throws JSONException {
        json = new JSONObject(text);
    }

    public JsonMap put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public int getInt(String key) throws JSONException {
        return json.getInt(key);
    }

    public String getString(String key) throws JSONException {
        return json.getString(key);
    }

    public int optInt(String key, int fallback) {
        return json.optInt(key, fallback);
    }

    public String optString(String key) {
        return json.optString(key, null);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
