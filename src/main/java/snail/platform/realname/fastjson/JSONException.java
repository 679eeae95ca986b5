package snail.platform.realname.fastjson;

/**
 * The served fastjson's JSONException under this package's name.
 */
public class JSONException extends com.alibaba.fastjson.JSONException {

    public JSONException(String message, Throwable cause) {
        super(message, cause);
    }
}
