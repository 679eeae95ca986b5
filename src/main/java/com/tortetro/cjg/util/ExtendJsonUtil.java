package com.tortetro.cjg.util;

import com.tortetro.fastdev.network.FDRequest;
import com.tortetro.fastdev.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a list that the server sends in its compact form, a header and rows of values
 * ({"list":{"headlineHeader":["sName","PINYIN"],"data":[["a","b"],...]}}), into the list of
 * objects that the models read ({"list":[{"sName":"a","PINYIN":"b"},...]}), as ExtendHomeJsonUtil
 * does for the home modules. A body whose list is not in that form comes back as it is.
 */
public class ExtendJsonUtil implements FDRequest.IExtendJson {

    @Override
    public String parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            JSONObject listJson = json.optJSONObject("list");
            if (listJson == null) {
                return text;
            }
            JSONArray header = listJson.optJSONArray("headlineHeader");
            JSONArray data = listJson.optJSONArray("data");
            if (header == null || data == null) {
                LogUtils.e("Json header is null, jsonStr=" + text);
                return text;
            }
            JSONArray list = new JSONArray();
            for (int row = 0; row < data.length(); row++) {
                JSONArray values = data.getJSONArray(row);
                JSONObject item = new JSONObject();
                for (int i = 0; i < values.length() && i < header.length(); i++) {
                    item.put(header.getString(i), values.opt(i));
                }
                list.put(item);
            }
            json.put("list", list);
            return json.toString();
        } catch (JSONException e) {
            return text;
        }
    }
}
