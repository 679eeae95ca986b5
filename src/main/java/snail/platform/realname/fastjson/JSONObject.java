package snail.platform.realname.fastjson;

/**
 * The served fastjson's JSONObject under this package's name.
 */
public class JSONObject extends com.alibaba.fastjson.JSONObject {

    public JSONObject(com.alibaba.fastjson.JSONObject object) {
        super(object);
    }

    @Override
    public JSONObject getJSONObject(String key) {
        com.alibaba.fastjson.JSONObject object = super.getJSONObject(key);
        return object == null ? null : new JSONObject(object);
    }
}
