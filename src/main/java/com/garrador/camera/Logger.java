package com.garrador.camera;

import android.util.Log;

/**
 * Log output of the liveness check.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
