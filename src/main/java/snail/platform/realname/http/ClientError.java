package snail.platform.realname.http;

public class ClientError extends VolleyError {

    public ClientError() {
        super();
    }

    public ClientError(Throwable cause) {
        super(cause);
    }

    public ClientError(com.android.volley.NetworkResponse response) {
        super(response);
    }
}
