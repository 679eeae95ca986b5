/*
 * Holds a process-wide table of role records, one string map per record, built from two JSON
 * arrays and reached through a lazily created singleton.
 */
package com.tortetro.sdkcore.aas.model;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class LoginRole {

    private HashMap<String, String>[] mapData;

    private static LoginRole me = null;

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized LoginRole getInstance() {
        if (me == null)
            me = new LoginRole();
        return me;
    }

    /**
     * Position i of each row in values is paired with mapKeys[i]. For example, keys ["id","name"]
     * with values [["1","a"],["2","b"]] give the maps {id=1,name=a} and {id=2,name=b}.
     */
    public void initData(JSONArray values, JSONArray mapKeys) throws JSONException {
        // The reset comes first, so an empty mapKeys leaves getRoleMap returning null rather than
        // older data.
        mapData = null;
        if (mapKeys.length() > 0) {
            mapData = new HashMap[values.length()];
            for (int col = 0; col < values.length(); col++) {
                mapData[col] = new HashMap<String, String>();
            }
            for (int arr = 0; arr < mapKeys.length(); arr++) {
                for (int col = 0; col < values.length(); col++) {
                    // A row shorter than mapKeys throws JSONException here, after mapData is
                    // already assigned and partly filled.
                    mapData[col].put(mapKeys.getString(arr), values.getJSONArray(col).getString(arr));
                }
            }
        }
    }

    public HashMap<String, String>[] getRoleMap() {
        return mapData;
    }

    private LoginRole() {
    }

    public void clear() {
        mapData = null;
    }
}
