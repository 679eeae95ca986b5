package com.tortetro.cjg.network;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.AccountUtil;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.fastdev.network.FDRequest;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.mobilesdk.SnailCommplatform;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * The requests of the later screens: a GET or a form POST to the store, its JSON body mapped onto
 * the model class by FDRequest (after the IExtendJson hook when one is given), queued on the
 * application's Volley queue under the caller's tag (so cancelAll(tag) drops it). The URL goes
 * through GlobalVar.resolveUrl, so the store root setting applies as for the other requests.
 * While a user is signed in, each request names them to the store as RequestTask does: the login
 * parameters (nAppId, nUserId, cIdentity) go on a GET's URL and into a POST's form.
 */
public class FSRequestHelper {

    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded; charset=utf-8";

    public static <T> void newGetRequest(String url, String tag, Class<T> clazz, IFSResponse<T> response,
                                         boolean shouldCache) {
        newGetRequest(url, tag, clazz, response, shouldCache, false, null);
    }

    public static <T> void newGetRequest(String url, String tag, Class<T> clazz, IFSResponse<T> response,
                                         boolean shouldCache, boolean extendJson, FDRequest.IExtendJson iExtendJson) {
        String full = signedIn() ? url + (url.contains("?") ? "&" : "?") + ComUtil.getLoginParams().substring(1) : url;
        FDRequest<T> request = new FDRequest<T>(Request.Method.GET, GlobalVar.resolveUrl(full), tag, clazz,
                successListener(response), errorListener(clazz, response, extendJson, iExtendJson),
                extendJson, iExtendJson);
        request.setShouldCache(shouldCache);
        GlobalVar.getRequestQueue().add(request);
    }

    public static <T> void newPostRequest(String url, String tag, Class<T> clazz, IFSResponse<T> response,
                                          Map<String, String> params) {
        newPostRequest(url, tag, clazz, response, params, false, null);
    }

    public static <T> void newPostRequest(String url, String tag, Class<T> clazz, IFSResponse<T> response,
                                          Map<String, String> params, boolean extendJson,
                                          FDRequest.IExtendJson iExtendJson) {
        final Map<String, String> form = signedIn() ? AccountUtil.getLoginMapParams() : new HashMap<String, String>();
        if (params != null) {
            form.putAll(params);
        }
        FDRequest<T> request = new FDRequest<T>(Request.Method.POST, GlobalVar.resolveUrl(url), tag, clazz,
                successListener(response), errorListener(clazz, response, extendJson, iExtendJson),
                extendJson, iExtendJson) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return form;
            }
        };
        request.setShouldCache(false);
        GlobalVar.getRequestQueue().add(request);
    }

    /** A POST whose body is the given form text, e.g. "iId=12&cType=1". */
    public static <T> void newPostRequest(String url, String tag, Class<T> clazz, IFSResponse<T> response,
                                          String params) {
        final String form = !signedIn() ? params
                : ComUtil.getLoginParams().substring(1) + (params == null ? "" : "&" + params);
        FDRequest<T> request = new FDRequest<T>(Request.Method.POST, GlobalVar.resolveUrl(url), tag, clazz,
                successListener(response), errorListener(clazz, response, false, null), false, null) {
            @Override
            public String getBodyContentType() {
                return FORM_CONTENT_TYPE;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return form == null ? null : form.getBytes(PROTOCOL_CHARSET);
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }
        };
        request.setShouldCache(false);
        GlobalVar.getRequestQueue().add(request);
    }

    private static boolean signedIn() {
        return SnailCommplatform.getInstance().isLogined(GlobalVar.getInstance());
    }

    private static <T> Response.Listener<T> successListener(final IFSResponse<T> response) {
        return new Response.Listener<T>() {
            @Override
            public void onResponse(T result) {
                if (response != null) {
                    response.onSuccess(result);
                }
            }
        };
    }

    /**
     * No answer (no connection, timeout) is a network error. An error status whose body parses
     * into the model is an exception carrying the server's code and msg; any other answer that
     * cannot be used (error status without such a body, a body that does not parse) is a server
     * error.
     */
    private static <T> Response.ErrorListener errorListener(final Class<T> clazz, final IFSResponse<T> response,
                                                            final boolean extendJson,
                                                            final FDRequest.IExtendJson iExtendJson) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (response == null) {
                    return;
                }
                NetworkResponse networkResponse = error.networkResponse;
                if (error instanceof ParseError) {
                    response.onServerError();
                } else if (networkResponse == null) {
                    response.onNetWorkError();
                } else {
                    T model = parseErrorBody(networkResponse, clazz, extendJson, iExtendJson);
                    if (model != null) {
                        response.onException(model);
                    } else {
                        response.onServerError();
                    }
                }
            }
        };
    }

    private static <T> T parseErrorBody(NetworkResponse networkResponse, Class<T> clazz, boolean extendJson,
                                        FDRequest.IExtendJson iExtendJson) {
        if (networkResponse.data == null || networkResponse.data.length == 0) {
            return null;
        }
        try {
            String json = new String(networkResponse.data,
                    HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
            if (extendJson && iExtendJson != null) {
                json = iExtendJson.parse(json);
            }
            return json == null ? null : JSON.parseObject(json, clazz);
        } catch (Exception e) {
            LogUtils.e(e.toString());
            return null;
        }
    }
}
