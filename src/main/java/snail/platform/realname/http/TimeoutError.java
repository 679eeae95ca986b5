package snail.platform.realname.http;

public class TimeoutError extends VolleyError {

    public TimeoutError() {
        super();
    }

    public TimeoutError(Throwable cause) {
        super(cause);
    }

    public TimeoutError(com.android.volley.NetworkResponse response) {
        super(response);
    }
}
