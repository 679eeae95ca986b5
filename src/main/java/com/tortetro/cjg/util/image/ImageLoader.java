package com.tortetro.cjg.util.image;

/** Loads pictures through the app's image cache (BitmapManager). */
public class ImageLoader {

    /** Fetches the picture at url and hands it to the listener. */
    public static void loadImage(String url, third.volley.toolbox.ImageLoader.ImageListener listener) {
        BitmapManager.showImg(url, listener);
    }
}
