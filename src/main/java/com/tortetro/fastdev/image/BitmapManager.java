/*
 * Volley image loading shared through one eagerly created instance. Each static showImg variant
 * normalizes the URL, fetches the lazily built ImageLoader and hands it the request with a
 * listener. The loader and its memory cache are made on first use from FastDevApplication's
 * context and request queue, so the Application must already have run onCreate. Null or
 * zero-length URLs are replaced by one fixed non-empty string before reaching Volley.
 */
package com.tortetro.fastdev.image;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.tortetro.fastdev.FastDevApplication;

public class BitmapManager {
    private ImageLoader mImageLoader;
    private static BitmapManager manager = new BitmapManager();
    private BitmapCache memoryCache;

    public static BitmapManager getInstance() {
        return manager;
    }

    public static ImageLoader.ImageContainer showImg(String url, ImageView imageView, int defaultImageResId, int errorImageResId) {
        url = handleIfUrlIsNull(url);
        ImageLoader imageLoader = BitmapManager.getInstance().getImageLoader();
        ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(imageView,
                defaultImageResId, errorImageResId);
        return imageLoader.get(url, imageListener);
    }

    public static ImageLoader.ImageContainer showImgNoLoading(String url, ImageView imageView) {
        url = handleIfUrlIsNull(url);
        ImageLoader imageLoader = BitmapManager.getInstance().getImageLoader();
        // With both ids 0, Volley's listener sets no image while loading or on failure.
        ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(imageView,
                0, 0);
        return imageLoader.get(url, imageListener);
    }

    private static String handleIfUrlIsNull(String url) {
        // TextUtils.isEmpty covers both null and zero-length URLs.
        if (TextUtils.isEmpty(url)) {
            url = "default_img_url_null";
        }
        return url;
    }

    public static ImageLoader.ImageContainer showImg(String url, ImageLoader.ImageListener imageListener) {
        url = handleIfUrlIsNull(url);
        ImageLoader imageLoader = BitmapManager.getInstance().getImageLoader();
        return imageLoader.get(url, imageListener);
    }


    public static ImageLoader.ImageContainer showImg(String url, ImageLoader.ImageListener imageListener, int maxWidth, int maxHeight) {
        url = handleIfUrlIsNull(url);
        ImageLoader imageLoader = BitmapManager.getInstance().getImageLoader();
        // Volley decodes a bitmap scaled to fit maxWidth and maxHeight and caches it under a key
        // that includes those sizes.
        return imageLoader.get(url, imageListener, maxWidth, maxHeight);
    }

    private BitmapManager() {
    }

    private ImageLoader getImageLoader() {
        if(mImageLoader==null){
            // Shares the Application's request queue, so image and data requests go through the
            // same Volley queue.
            mImageLoader = new ImageLoader(FastDevApplication.getRequestQueue(),getBitmapCache());
        }
        return mImageLoader;
    }
    public BitmapCache getBitmapCache(){
        if(memoryCache ==null){
            ActivityManager mActivityManager = (ActivityManager)
                    FastDevApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            // getMemoryClass is the per-app heap limit in megabytes, and the cache gets one eighth
            // of it in bytes: 64 gives 1024*1024*64/8 = 8388608.
            int memClass = mActivityManager.getMemoryClass();
            int maxSize = 1024 * 1024 * memClass / 8;
            memoryCache = new BitmapCache(maxSize);
        }
        return memoryCache;
    }
}
