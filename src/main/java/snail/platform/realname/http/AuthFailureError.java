package snail.platform.realname.http;

/**
 * The served Volley's AuthFailureError (thrown from getParams/getHeaders) under this package's name.
 */
public class AuthFailureError extends com.android.volley.AuthFailureError {

    public AuthFailureError(String message) {
        super(message);
    }
}
