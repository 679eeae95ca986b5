/*
 * Android logging wrappers that write lines under one fixed tag and prefix each message with the
 * class and method that called the wrapper. Every public method passes its text through
 * buildMessage, which reads the current stack to find that caller.
 */
package com.tortetro.cjg.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "SnailAppStore";

    public static void v(String message) {
        Log.v(TAG, buildMessage(message));
    }

    public static void v(String message, Throwable t) {
        Log.v(TAG, buildMessage(message), t);
    }

    public static void d(String message) {
        Log.d(TAG, buildMessage(message));
    }

    public static void d(String message, Throwable t) {
        Log.d(TAG, buildMessage(message), t);
    }

    public static void i(String message) {
        Log.i(TAG, buildMessage(message));
    }

    /**
     * The parameter TAG hides the class constant, so this overload logs under whatever tag the
     * caller passes.
     */
    public static void i(String TAG, String message) {
        Log.i(TAG, buildMessage(message));
    }

    public static void i(String message, Throwable t) {
        Log.i(TAG, buildMessage(message), t);
    }

    public static void e(String message) {
        Log.e(TAG, buildMessage(message));
    }

    public static void w(String message) {
        Log.w(TAG, buildMessage(message));
    }

    public static void w(String message, Throwable t) {
        Log.w(TAG, buildMessage(message), t);
    }

    public static void w(Throwable t) {
        Log.w(TAG, buildMessage(""), t);
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, buildMessage(message), t);
    }

    // 在消息前加上调用者的类名和方法名
    protected static String buildMessage(String message) {
        // Index 2 skips buildMessage (0) and the wrapper (1) to reach the wrapper's caller. For
        // example, Foo.bar calling d("x") logs the full class name followed by .bar(): x.
        StackTraceElement caller = new Throwable().fillInStackTrace()
                .getStackTrace()[2];
        return caller.getClassName() + "." + caller.getMethodName() + "(): "
                + message;
    }
}
