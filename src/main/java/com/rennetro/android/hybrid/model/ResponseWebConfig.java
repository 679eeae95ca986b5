package com.rennetro.android.hybrid.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The update server's answer: {"code":0,"message":"","data":[{"name","host","version","url","md5"}]}.
 */
public class ResponseWebConfig {
    public int code;
    public String message;
    public List<HtmlZip> data = new ArrayList<>();

    public static ResponseWebConfig jsonCovertUtil(String json) throws IOException {
        try {
            JSONObject object = new JSONObject(json);
            ResponseWebConfig config = new ResponseWebConfig();
            config.code = object.optInt("code", -1);
            config.message = object.optString("message");
            JSONArray array = object.optJSONArray("data");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    HtmlZip zip = new HtmlZip();
                    zip.name = item.optString("name");
                    zip.host = item.optString("host");
                    zip.version = item.optString("version", "0");
                    zip.url = item.optString("url");
                    zip.md5 = item.optString("md5");
                    config.data.add(zip);
                }
            }
            return config;
        } catch (JSONException e) {
            throw new IOException("bad update config: " + e.getMessage(), e);
        }
    }
}
