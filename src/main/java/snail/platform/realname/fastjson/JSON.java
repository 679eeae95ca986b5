package snail.platform.realname.fastjson;

import java.util.List;

/**
 * The served fastjson's JSON under this package's name.
 */
public abstract class JSON {

    public static <T> T parseObject(String text, Class<T> clazz) {
        try {
            return com.alibaba.fastjson.JSON.parseObject(text, clazz);
        } catch (com.alibaba.fastjson.JSONException e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        try {
            return com.alibaba.fastjson.JSON.parseArray(text, clazz);
        } catch (com.alibaba.fastjson.JSONException e) {
            throw new JSONException(e.getMessage(), e);
        }
    }

    public static JSONArray parseArray(String text) {
        try {
            com.alibaba.fastjson.JSONArray array = com.alibaba.fastjson.JSON.parseArray(text);
            return array == null ? null : new JSONArray(array);
        } catch (com.alibaba.fastjson.JSONException e) {
            throw new JSONException(e.getMessage(), e);
        }
    }
}
