package com.tortetro.cjg.util.image;

import android.widget.ImageView;

/**
 * Loads a network image into a view, through the app's image cache (BitmapManager).
 */
public class ImageLoaderHolder {

    public static void loadImage(String url, ImageView imageView) {
        BitmapManager.showImg(url, imageView);
    }

    public static void load(String url, ImageView imageView) {
        loadImage(url, imageView);
    }

    public static void display(String url, ImageView imageView) {
        loadImage(url, imageView);
    }
}
