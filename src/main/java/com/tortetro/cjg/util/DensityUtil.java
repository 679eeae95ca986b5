package com.tortetro.cjg.util;

/**
 * Sizes in dp to pixels on this device's screen.
 */
public class DensityUtil {

    public static int dpToPx(int dp) {
        return ComUtil.dpToPx(dp);
    }
}
