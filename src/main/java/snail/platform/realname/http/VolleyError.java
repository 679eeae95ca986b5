package snail.platform.realname.http;

/**
 * The served Volley's error under this package's name.
 */
public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError() {
        super();
    }

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }

    public VolleyError(com.android.volley.NetworkResponse response) {
        super(response);
    }
}
