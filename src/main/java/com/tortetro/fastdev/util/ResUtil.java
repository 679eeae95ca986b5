package com.tortetro.fastdev.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.tortetro.fastdev.FastDevApplication;

/**
 * The application's resources by id, for code without a Context at hand.
 */
public class ResUtil {

    public static Resources getResources() {
        return FastDevApplication.getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    public static int getDimensionPixelOffset(int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }
}
