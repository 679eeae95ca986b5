/*
 * Volley request that turns a response body into an object of clazz using fastjson. The
 * constructor tags the request, so it can be cancelled by tag as FastDevActivity's onDestroy does,
 * and picks a retry policy from the HTTP method. On a Volley worker thread, parseNetworkResponse
 * may log the URL, params and body and may pass the body text through an IExtendJson hook before
 * parsing it. Any failure becomes a ParseError for the error listener, and deliverResponse hands
 * successful results to the listener.
 */
package com.tortetro.fastdev.network;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.tortetro.fastdev.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class FDRequest<T> extends Request<T> {
    protected static final String PROTOCOL_CHARSET = "utf-8";

    /** Default maximum number of retries for POST. */
    public static final int DEFAULT_MAX_RETRIES_POST = 0;
    /** Default maximum number of retries for GET. */
    public static final int DEFAULT_MAX_RETRIES_GET = 2;
    /** Default timeout for requests. */
    public static final int DEFAULT_TIMEOUT_MS = 10000;
    /** The default backoff multiplier for requests. */
    public static final float DEFAULT_BACKOFF_MULT = 1f;

    private final Response.Listener<T> mListener;
    private final Class<T> clazz;
    /**
     * The constructor overwrites this default with its argument.
     */
    private boolean extendJson = true;
    private IExtendJson iExtendJson;

    public FDRequest(int method, String url, String requestTag,
                     Class<T> clazz, Response.Listener<T> listener,
                     Response.ErrorListener errorListener,
                     boolean extendJson, IExtendJson iExtendJson) {
        super(method , url, errorListener);
        mListener = listener;
        setTag(requestTag);
        this.clazz = clazz;
        this.extendJson = extendJson;
        this.iExtendJson = iExtendJson;
        setupRetryPolicy();
    }
    private void setupRetryPolicy(){
        // Under Volley's DefaultRetryPolicy a multiplier of 1 doubles the timeout on each retry,
        // so GET tries at 10 s, 20 s and 40 s. POST gets a single 10 s attempt, and other methods
        // keep Volley's default policy.
        if(this.getMethod()==Method.GET) {
            setRetryPolicy(
                    new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES_GET, DEFAULT_BACKOFF_MULT));
        }else if(this.getMethod()==Method.POST){
            setRetryPolicy(
                    new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES_POST, DEFAULT_BACKOFF_MULT));
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            if(LogUtils.isDebug()&&getUrl()!=null){
                LogUtils.d("url --> "+getUrl());
                try {
                    // getParams can throw AuthFailureError; any exception here is swallowed so
                    // that logging never fails the parse.
                    Map<String,String> params = getParams();
                    if(params!=null) {
                        for (String key : params.keySet()) {
                            LogUtils.d("key/value --> " + key + " / " + params.get(key));
                        }
                    }
                }catch (Exception e){

                }
                // The debug log decodes the body as UTF-8 whatever charset the response declares.
                LogUtils.d("result --> "+new String(response.data,PROTOCOL_CHARSET));
            }

           T object = null;

            // The hook runs only when extendJson is true and a hook was given. It sees the body
            // decoded with the header charset, falling back to UTF-8, and the string it returns is
            // what gets parsed.
            if(extendJson&&iExtendJson!=null) {
                String json = new String(
                        response.data,
                        HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
                json = iExtendJson.parse(json);
                object = JSON.parseObject(json, clazz);
            }else{
                // Without the hook, fastjson parses the raw bytes directly.
                object = JSON.parseObject(response.data,clazz);
            }
            // Cache headers are parsed so Volley can store the response as a cache entry.
            return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Volley calls this on the main thread; with no listener the result is dropped.
        if(mListener!=null) {
            mListener.onResponse(response);
        }
    }

    public interface IExtendJson{
        String parse(String json);
    }
}
