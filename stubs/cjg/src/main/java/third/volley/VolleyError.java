// The Volley error under the package name that the app's copy of Volley had (not in the
// tree): Volley itself is served; this is its VolleyError, carrying the same response.
package third.volley;

public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(com.android.volley.NetworkResponse response) {
        super(response);
    }

    /** The same error as a third.volley one. */
    public static VolleyError from(com.android.volley.VolleyError error) {
        if (error instanceof VolleyError) {
            return (VolleyError) error;
        }
        VolleyError wrapped = new VolleyError(error.networkResponse);
        wrapped.initCause(error);
        return wrapped;
    }
}
