package com.tortetro.sdkhttp;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.tortetro.sdkcore.entry.SnailData;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

import java.net.URI;

/**
 * The SDK's copy of the async HTTP client: hands on to the served library. Requests to the SDK
 * server (its own host, or the store SDK paths of the store's host, which the older login flow
 * uses) go to the root named by the string resource "sdkvendor_host" when it is set, and those
 * to the SDK's init service to the root named by "sdkapi_host".
 */
public class AsyncHttpClient extends com.loopj.android.http.AsyncHttpClient {

    private static final String SDK_HOST = "api.sdkvendor.example";
    private static final String STORE_HOST = "api.app.example";
    private static final String INIT_HOST = "sdk-api.example";

    @Override
    protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext,
            HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
            Context context) {
        URI uri = uriRequest.getURI();
        String root = sdkHost(uri != null && INIT_HOST.equals(uri.getHost()) ? "sdkapi_host" : "sdkvendor_host");
        if (uri != null && (SDK_HOST.equals(uri.getHost()) || INIT_HOST.equals(uri.getHost())
                || STORE_HOST.equals(uri.getHost()) && uri.getRawPath().startsWith("/store/platform/sdk/"))
                && !TextUtils.isEmpty(root)
                && uriRequest instanceof HttpRequestBase) {
            String rest = uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
            ((HttpRequestBase) uriRequest).setURI(URI.create(root + rest));
            responseHandler.setRequestURI(((HttpRequestBase) uriRequest).getURI());
        }
        return super.sendRequest(client, httpContext, uriRequest, contentType, responseHandler, context);
    }

    private static String sdkHost(String setting) {
        Context context = SnailData.getInstance().getContext();
        if (context == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(setting, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
