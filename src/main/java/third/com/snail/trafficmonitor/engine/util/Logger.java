package third.com.snail.trafficmonitor.engine.util;

import android.util.Log;

/**
 * Log output of the traffic engine, under one tag unless a caller gives its own.
 */
public class Logger {

    private static final String TAG = "TrafficMonitor";

    public static String makeTag(Class<?> cls) {
        return TAG + "." + cls.getSimpleName();
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
