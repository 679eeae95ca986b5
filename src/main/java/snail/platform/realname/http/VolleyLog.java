package snail.platform.realname.http;

/**
 * The served Volley's log under this package's name.
 */
public class VolleyLog extends com.android.volley.VolleyLog {
}
