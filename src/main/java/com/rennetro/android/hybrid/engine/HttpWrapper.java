package com.rennetro.android.hybrid.engine;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttp client of the hybrid engine. setServer points every request at another server
 * (scheme, host and port), e.g. a stand-in on this machine; path and query stay.
 */
public class HttpWrapper {
    private static HttpWrapper instance;

    private final OkHttpClient client;
    private volatile HttpUrl server;

    private HttpWrapper() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl target = server;
                        if (target != null) {
                            HttpUrl url = request.url().newBuilder()
                                    .scheme(target.scheme())
                                    .host(target.host())
                                    .port(target.port())
                                    .build();
                            request = request.newBuilder().url(url).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    public static synchronized HttpWrapper getInstance() {
        if (instance == null) {
            instance = new HttpWrapper();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * null sends requests to the hosts their URLs name.
     */
    public void setServer(String baseUrl) {
        server = baseUrl == null ? null : HttpUrl.get(baseUrl);
    }
}
