package com.tortetro.fastdev.network;

import okhttp3.OkHttpClient;

/**
 * Fresco's network fetcher on an OkHttp client; hands on to the served
 * com.facebook.fresco:imagepipeline-okhttp3 fetcher.
 */
public class OkHttpNetworkFetcher extends com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher {

    public OkHttpNetworkFetcher(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }
}
