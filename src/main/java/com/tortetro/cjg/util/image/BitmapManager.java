package com.tortetro.cjg.util.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.fastdev.FastDevApplication;

import third.volley.toolbox.ImageLoader;

/**
 * The app's image loader: one Volley ImageLoader on the application's request queue with the
 * memory cache of fastdev's BitmapManager. Store pictures come from the store root setting.
 */
public class BitmapManager {

    private static final BitmapManager manager = new BitmapManager();
    private ImageLoader mImageLoader;

    private BitmapManager() {
    }

    public static BitmapManager getInstance() {
        return manager;
    }

    public synchronized ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(FastDevApplication.getRequestQueue(),
                    com.tortetro.fastdev.image.BitmapManager.getInstance().getBitmapCache());
        }
        return mImageLoader;
    }

    /** An icon, with the square placeholder while it loads and when it fails. */
    public static ImageLoader.ImageContainer showImg(String url, ImageView imageView) {
        return show(url, imageView, R.drawable.pic_loading);
    }

    /** A picture, with the rectangular placeholder. */
    public static ImageLoader.ImageContainer showImgRagle(String url, ImageView imageView) {
        return show(url, imageView, R.drawable.pic_ragle_loading);
    }

    public static ImageLoader.ImageContainer showImg(String url, ImageLoader.ImageListener listener) {
        return getInstance().getImageLoader().get(resolve(url), listener);
    }

    private static ImageLoader.ImageContainer show(String url, ImageView imageView, int placeholder) {
        return getInstance().getImageLoader().get(resolve(url),
                ImageLoader.getImageListener(imageView, placeholder, placeholder));
    }

    /** Empty urls get one fixed key, so the loader never gets an empty one. */
    private static String resolve(String url) {
        return TextUtils.isEmpty(url) ? "default_img_url_null" : GlobalVar.resolveUrl(url);
    }
}
