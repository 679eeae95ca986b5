/*
 * Application subclass holding process-wide statics: the application context, a lazily built
 * Volley request queue and a map checked while setting up Fresco. onCreate stores the context
 * before initializing Fresco, and getRequestQueue builds the queue from that context, so it needs
 * onCreate to have run first.
 */
package com.tortetro.fastdev;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tortetro.fastdev.network.OkHttpNetworkFetcher;

import java.util.HashMap;

import okhttp3.OkHttpClient;

public class FastDevApplication extends Application {
    protected static Context mContext;
    protected static RequestQueue requestQueue;
    protected static HashMap<String,String> mReferMap;

    public static Context getContext() {
        return mContext;
    }

    public static HashMap<String,String> getReferMap() {
        return mReferMap;
    }

    public static RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(mContext);
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        initFresco();
    }

    private void initFresco() {
        // Fresco gets an OkHttp-based network fetcher only when the map holds entries; a null or
        // empty map uses Fresco's default setup.
        if(mReferMap !=null && !mReferMap.isEmpty()) {
            OkHttpClient okHttpClient = new OkHttpClient();
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(mContext)
                    .setNetworkFetcher(new OkHttpNetworkFetcher(okHttpClient))
                    .build();
            Fresco.initialize(this, config);
        }else {
            Fresco.initialize(this);
        }
    }
}
