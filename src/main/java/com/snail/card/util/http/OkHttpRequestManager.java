package com.snail.card.util.http;

import com.snail.card.App;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * IRequestManager on OkHttp 3. Callers (NetRequest) pass the cancel tag first and the full url
 * second. Every request carries the user's token in the Authorization header; the answer body goes
 * to the callback, which parses it and posts to the main thread.
 */
public class OkHttpRequestManager implements IRequestManager {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private final OkHttpClient mClient;

    public OkHttpRequestManager() {
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public <T> void post(String requestTag, String url, Map<String, String> params, AbsRequestCallback<T> callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        send(requestTag, builder(url).post(builder.build()), callback);
    }

    @Override
    public <T> void post(String requestTag, String url, JSONObject params, AbsRequestCallback<T> callback) {
        send(requestTag, builder(url).post(json(params)), callback);
    }

    @Override
    public <T> void put(String requestTag, String url, AbsRequestCallback<T> callback) {
        send(requestTag, builder(url).put(RequestBody.create(null, new byte[0])), callback);
    }

    @Override
    public <T> void put(String requestTag, String url, JSONObject params, AbsRequestCallback<T> callback) {
        send(requestTag, builder(url).put(json(params)), callback);
    }

    @Override
    public <T> void get(String requestTag, String url, AbsRequestCallback<T> callback) {
        send(requestTag, builder(url).get(), callback);
    }

    @Override
    public <T> void delete(String requestTag, String url, AbsRequestCallback<T> callback) {
        send(requestTag, builder(url).delete(), callback);
    }

    @Override
    public <T> void delete(String requestTag, String url, JSONObject params, AbsRequestCallback<T> callback) {
        send(requestTag, builder(url).delete(json(params)), callback);
    }

    /**
     * A GET carries no body, so the params go into the query string.
     */
    @Override
    public <T> void get(String requestTag, String url, JSONObject params, AbsRequestCallback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            send(requestTag, builder(url), callback);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                urlBuilder.addQueryParameter(key, params.optString(key));
            }
        }
        send(requestTag, builder(urlBuilder.build().toString()).get(), callback);
    }

    @Override
    public <T> void post(String requestTag, String url, AbsRequestCallback<T> callback) {
        send(requestTag, builder(url).post(new FormBody.Builder().build()), callback);
    }

    @Override
    public void cancelByTag(String requestTag) {
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (requestTag != null && requestTag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (requestTag != null && requestTag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Multipart upload: File values of params become file parts under their key, the rest form
     * fields. The listener hears the bytes sent.
     */
    @Override
    public <T> void uploadFile(String requestTag, String url, JSONObject params, File file, String fileName,
                               FileRequestBody.LoadingListener listener, AbsRequestCallback<T> callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = params.opt(key);
                if (value instanceof File) {
                    File part = (File) value;
                    builder.addFormDataPart(key, part.getName(), RequestBody.create(STREAM, part));
                } else {
                    builder.addFormDataPart(key, String.valueOf(value));
                }
            }
        }
        RequestBody body = new FileRequestBody(builder.build(), listener);
        send(requestTag, builder(url).post(body), callback);
    }

    /**
     * isJson 1 posts an empty JSON object, any other value an empty form.
     */
    @Override
    public <T> void post(int isJson, String requestTag, String url, AbsRequestCallback<T> callback) {
        RequestBody body = isJson == 1 ? RequestBody.create(JSON, "{}") : new FormBody.Builder().build();
        send(requestTag, builder(url).post(body), callback);
    }

    private Request.Builder builder(String url) {
        Request.Builder builder = new Request.Builder();
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        // A url that does not parse is left unset, so send() reports it to the callback.
        if (httpUrl != null) {
            builder.url(httpUrl);
        }
        String token = App.getClientUser().getToken();
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", token);
        }
        return builder;
    }

    private static RequestBody json(JSONObject params) {
        return RequestBody.create(JSON, params == null ? "{}" : params.toString());
    }

    private <T> void send(String requestTag, Request.Builder builder, AbsRequestCallback<T> callback) {
        Request request;
        try {
            request = builder.tag(requestTag).build();
        } catch (IllegalStateException e) {
            callback.errorListener(e, callback);
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    callback.errorListener(e, callback);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    callback.successListener(body, callback);
                } else {
                    callback.errorListener(errorMessage(body), callback);
                }
            }
        });
    }

    /**
     * The server's msg field when the error answer is JSON, else null (the callback then shows
     * its default text).
     */
    private static String errorMessage(String body) {
        try {
            return new JSONObject(body).optString("msg", null);
        } catch (Exception e) {
            return null;
        }
    }
}
