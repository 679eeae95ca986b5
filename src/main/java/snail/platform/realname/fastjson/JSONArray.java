package snail.platform.realname.fastjson;

/**
 * The served fastjson's JSONArray under this package's name; its objects come back as this
 * package's JSONObject.
 */
public class JSONArray extends com.alibaba.fastjson.JSONArray {

    public JSONArray(com.alibaba.fastjson.JSONArray array) {
        super(array);
    }

    @Override
    public JSONObject getJSONObject(int index) {
        com.alibaba.fastjson.JSONObject object = super.getJSONObject(index);
        return object == null ? null : new JSONObject(object);
    }
}
