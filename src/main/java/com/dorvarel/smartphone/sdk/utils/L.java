/*
 * Debug logging wrapper that forwards to android.util.Log.d while isDebug is true; the
 * one-argument form logs under tag "d".
 */
package com.dorvarel.smartphone.sdk.utils;

import android.util.Log;

public class L {
    private static boolean isDebug = true;

    public static void d(String str) {
        if (isDebug) {
            Log.d("d", str);
        }
    }

    public static void d(String str,String strMsg) {
        if (isDebug) {
            Log.d(str, strMsg);
        }
    }
}
