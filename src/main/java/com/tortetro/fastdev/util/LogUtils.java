/*
 * Static logging wrapper over android.util.Log that drops every call unless debug mode has been
 * switched on through setDebug, which also replaces the shared tag. Each message is prefixed with
 * the class and method name of the code that called the logging method, read from the current
 * stack trace.
 */
package com.tortetro.fastdev.util;

import android.util.Log;

public class LogUtils {
    private static String TAG = "FastDev";

    /**
     * Starts false, so nothing is logged until setDebug(true, ...) is called.
     */
    private static boolean DEBUG;

    public static void setDebug(boolean debug, String tag) {
        DEBUG = debug;
        TAG = tag;
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static void v(String msg) {
        if (DEBUG) {
            Log.v(TAG, buildMessage(msg));
        }
    }

    public static void v(String msg, Throwable e) {
        if (DEBUG) {
            Log.v(TAG, buildMessage(msg), e);
        }
    }

    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, buildMessage(msg));
        }
    }

    public static void d(String msg, Throwable e) {
        if (DEBUG) {
            Log.d(TAG, buildMessage(msg), e);
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, buildMessage(msg));
        }
    }

    /**
     * Unlike the other overloads, this one logs under the given tag instead of the shared TAG, but
     * it still logs only in debug mode.
     */
    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, buildMessage(msg));
        }
    }

    public static void i(String msg, Throwable e) {
        if (DEBUG) {
            Log.i(TAG, buildMessage(msg), e);
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, buildMessage(msg));
        }
    }

    public static void w(String msg) {
        if (DEBUG) {
            Log.w(TAG, buildMessage(msg));
        }
    }

    public static void w(String msg, Throwable e) {
        if (DEBUG) {
            Log.w(TAG, buildMessage(msg), e);
        }
    }

    /**
     * Passes an empty message, so the log line holds only the caller prefix, followed by the
     * throwable's stack trace.
     */
    public static void w(Throwable e) {
        if (DEBUG) {
            Log.w(TAG, buildMessage(""), e);
        }
    }

    public static void e(String msg, Throwable e) {
        if (DEBUG) {
            Log.e(TAG, buildMessage(msg), e);
        }
    }

    /**
     * Frame 0 is this method and frame 1 is the LogUtils method that called it, so frame 2 is the
     * outside caller. Calling buildMessage directly from elsewhere would name the wrong frame. A
     * call from pkg.Foo.bar() with msg "x" gives "pkg.Foo.bar(): x".
     */
    protected static String buildMessage(String msg) {
        StackTraceElement caller = new Throwable().fillInStackTrace().getStackTrace()[2];
        return caller.getClassName() + "." + caller.getMethodName() + "(): " + msg;
    }

}
