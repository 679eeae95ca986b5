package snail.platform.realname.http;

import android.content.Context;
import android.net.Uri;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import snail.platform.realname.lib.RealNameData;

/**
 * A kit request run by the served Volley. The URL is set after construction (setUrl); postHeaders
 * and getHeaders add the app's id and sign headers and queue it. A subclass that is an
 * ErrorListener gets its errors; an error with no answer from the server also calls
 * onNetWorkError.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {
    private static com.android.volley.RequestQueue sQueue;

    private String mUrl = "";
    private final Map<String, String> mHeaders = new HashMap<>();

    public Request(int method) {
        super(method, "", null);
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getCacheKey() {
        return getMethod() + "-" + mUrl;
    }

    @Override
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        return mHeaders;
    }

    public void showLoadingDialog() {
    }

    /**
     * Called when the server could not be reached.
     */
    public void onNetWorkError() {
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
        deliverError(wrap(error));
    }

    public void deliverError(VolleyError error) {
        if (error.networkResponse == null && !(error instanceof ParseError)) {
            onNetWorkError();
        }
        if (this instanceof Response.ErrorListener) {
            ((Response.ErrorListener) this).onErrorResponse(error);
        }
    }

    private static VolleyError wrap(com.android.volley.VolleyError error) {
        if (error instanceof VolleyError) {
            return (VolleyError) error;
        }
        VolleyError wrapped;
        if (error instanceof com.android.volley.TimeoutError) {
            wrapped = new TimeoutError(error.networkResponse);
        } else if (error instanceof com.android.volley.ClientError) {
            wrapped = new ClientError(error.networkResponse);
        } else if (error instanceof com.android.volley.ParseError) {
            wrapped = new ParseError(error.networkResponse);
        } else if (error instanceof com.android.volley.NetworkError) {
            wrapped = new NetworkError(error.networkResponse);
        } else {
            wrapped = new VolleyError(error.networkResponse);
        }
        wrapped.initCause(error);
        return wrapped;
    }

    private static synchronized com.android.volley.RequestQueue queue(Context context) {
        if (sQueue == null) {
            File cacheDir = new File(context.getCacheDir(), "realname-volley");
            sQueue = new com.android.volley.RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            sQueue.start();
        }
        return sQueue;
    }

    private static void send(Context context, Request request, String tag) {
        request.mHeaders.put("X-WN-Id", String.valueOf(RealNameData.getInstance().getAppId()));
        request.mHeaders.put("X-WN-Sign", String.valueOf(RealNameData.getInstance().getAppSign()));
        request.setTag(tag);
        request.setShouldCache(false);
        request.showLoadingDialog();
        queue(context).add(request);
    }

    public static void postHeaders(Context context, Request request, String tag) {
        send(context, request, tag);
    }

    public static void getHeaders(Context context, Request request, String tag) {
        send(context, request, tag);
    }

    /**
     * url?k=v&... with the values URL-encoded.
     */
    public static String createGetUrl(Map<String, String> params, String url) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    /**
     * A POST kept as a statistics event: "-" + url?params + "@@Headers:" + k=v&..., the form that
     * com.snail.statistics.model.DBModel reads.
     */
    public static String createGetUrl(Map<String, String> params, Map<String, String> headers, String url) {
        StringBuilder sb = new StringBuilder("-").append(createGetUrl(params, url));
        if (headers != null && !headers.isEmpty()) {
            sb.append("@@Headers:");
            boolean first = true;
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (!first) {
                    sb.append('&');
                }
                first = false;
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return sb.toString();
    }
}
