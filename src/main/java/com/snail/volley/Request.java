package com.snail.volley;

/**
 * A request of this package, run by the served Volley: its parse and error calls are handed
 * back in this package's types.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {
    private final Response.ErrorListener mErrorListener;

    public Request(int method, String url, Response.ErrorListener listener) {
        super(method, url, null);
        this.mErrorListener = listener;
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected final com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Response<T> parsed = parseNetworkResponse(new NetworkResponse(response));
        if (parsed.isSuccess()) {
            return com.android.volley.Response.success(parsed.result, parsed.cacheEntry);
        }
        return com.android.volley.Response.error(parsed.error);
    }

    @Override
    public final void deliverError(com.android.volley.VolleyError error) {
        if (error instanceof VolleyError) {
            deliverError((VolleyError) error);
        } else {
            VolleyError wrapped = new VolleyError(error.networkResponse);
            wrapped.initCause(error);
            deliverError(wrapped);
        }
    }

    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
