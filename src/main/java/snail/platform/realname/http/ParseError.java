package snail.platform.realname.http;

public class ParseError extends VolleyError {

    public ParseError() {
        super();
    }

    public ParseError(Throwable cause) {
        super(cause);
    }

    public ParseError(com.android.volley.NetworkResponse response) {
        super(response);
    }
}
