package com.tortetro.cjg.util;

import com.tortetro.cjg.global.GlobalVar;

/** The size of the device's screen. */
public class ScreenUtils {

    /** The screen's height in pixels. */
    public static float getScreenHeight() {
        return GlobalVar.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
