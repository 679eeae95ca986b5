package com.snail.volley.toolbox;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.snail.volley.RequestQueue;
import com.tortetro.cjg.global.GlobalVar;

import java.io.File;

import okhttp3.HttpUrl;

public class Volley {

    /**
     * A started queue of the served Volley over HttpURLConnection, cached in the app's cache
     * folder. Addresses on the *.example hosts go to the store root setting, as the app's own
     * requests do (GlobalVar.resolveUrl); characters that an address leaves unescaped (the spaces
     * and bars of the SDK's device fields) are escaped, as a URI has them.
     */
    public static RequestQueue newRequestQueue(Context context) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        com.android.volley.RequestQueue queue = new com.android.volley.RequestQueue(
                new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack(url -> HttpUrl.get(GlobalVar.resolveUrl(url)).uri().toString())));
        queue.start();
        return new RequestQueue(queue);
    }
}
