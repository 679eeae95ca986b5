/*
 * Reshapes a home-page JSON response whose rows are positional arrays into objects keyed by header
 * names. parseHomeJson reads "list" holding "data" rows plus "headlineHeader" and "contentHeader"
 * arrays; each row's values are keyed by headlineHeader, and a last value that is itself an array
 * of rows has each inner row keyed by contentHeader. parse exposes this through
 * FDRequest.IExtendJson.
 */
package com.tortetro.cjg.util;

import com.tortetro.fastdev.network.FDRequest;
import com.tortetro.fastdev.util.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将主页面返回的json解析为指定的格式
 *
 */
public class ExtendHomeJsonUtil implements FDRequest.IExtendJson {

    /**
     * 根据返回的json转换成指定的json格式
     */
    public static String parseHomeJson(String jsonStr) throws JSONException {

        JSONArray list = new JSONArray();
        JSONObject resultJson = new JSONObject();
        JSONObject json = new JSONObject(jsonStr);
        JSONObject listJson = json.optJSONObject("list");
        // code defaults to -1 when absent, so a response with neither "list" nor a positive code
        // is treated as malformed and yields null.
        int code = json.optInt("code", -1);
        String msg = json.optString("msg");
        if (listJson != null) {
            JSONArray dataArray = listJson.optJSONArray("data");
            JSONArray headlineHeader = listJson.optJSONArray("headlineHeader");
            JSONArray contentHeader = listJson.optJSONArray("contentHeader");
            if (dataArray == null || headlineHeader == null || contentHeader == null) {
                LogUtils.e("Json header is null, jsonStr=" + jsonStr);
                return null;
            }

            matchHomeHeaderToData(dataArray, headlineHeader, contentHeader, list);

            resultJson.put("list", list);
        } else if (code > 0) {
            LogUtils.e("An error occurred , code=" + code + ", msg=" + msg);
        } else {
            LogUtils.e("Json format is invalid, jsonStr=" + jsonStr);
            return null;
        }
        resultJson.put("code", code);
        resultJson.put("msg", msg);

        return resultJson.toString();
    }

    /**
     * 匹配数据内容的头 如：{"app_name":"title","startIcon":[...]} 将此替换成：
     * {"startIcon":[{"url":"image"},//url为头，image为值 ...]}
     */
    private static void matchHomeHeaderToData(JSONArray data, JSONArray headlineHeader, JSONArray contentHeader, JSONArray result) throws JSONException {
        for (int left = 0; left < data.length(); left++) {

            JSONArray sub = data.getJSONArray(left);
            JSONObject item = new JSONObject();

            int size = sub.length();
            for (int index = 0; index < size; index++) {
                item.put(headlineHeader.optString(index), sub.opt(index));

                // 最后一个则匹配contentHeader
                if (index == size - 1) {
                    // Only the final position is checked; if it is not an array, optJSONArray
                    // gives null and the raw value put above stays.
                    JSONArray lastSubJsonArray = sub.optJSONArray(index);
                    if (lastSubJsonArray != null) {
                        // Example: row ["a", [["u","i"]]] with headlineHeader
                        // ["title","startIcon"] and contentHeader ["url","image"] becomes
                        // {"title":"a","startIcon":[{"url":"u","image":"i"}]}.
                        matchContentHeader(lastSubJsonArray, headlineHeader.optString(index), contentHeader, item);
                    }
                }
            }

            result.put(item);

        }
    }

    private static void matchContentHeader(JSONArray lastSubJsonArray, String headlineHeaderName, JSONArray contentHeader, JSONObject item) throws JSONException {

        JSONArray contentJsonArray = new JSONArray();
        int left = 0;
        int length = lastSubJsonArray.length();
        for (; left < length; left++) {

            // 用contentHeader匹配每一行的头
            JSONArray subLastSubJsonArray = lastSubJsonArray.getJSONArray(left);
            JSONObject contentJsonObject = new JSONObject();

            int rightSize = subLastSubJsonArray.length();
            for (int right = 0; right < rightSize; right++) {
                contentJsonObject.put(contentHeader.optString(right), subLastSubJsonArray.opt(right));
            }
            contentJsonArray.put(contentJsonObject);
            // With an empty inner array the loop never runs, so the item keeps that original empty
            // array.
            item.put(headlineHeaderName, contentJsonArray);
        }
    }


    @Override
    public String parse(String text) {
        try {
            // Any exception, including invalid JSON text, is reported as a null result.
            return parseHomeJson(text);
        } catch (Exception e) {
            return null;
        }
    }
}
