package snail.platform.realname.util;

import android.util.Log;

import snail.platform.realname.lib.RealNameData;

/**
 * Logs under one tag while the kit is in debug mode (SnailRNSKit.setDebugModel); errors always.
 */
public class LogUtils {
    private static final String TAG = "SnailRNSKit";

    public static void d(String msg) {
        if (RealNameData.getInstance().getDebug()) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
