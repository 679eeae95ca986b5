/*
 * Wraps Toast.makeText for short and long toasts, and returns without showing anything when the
 * context is null.
 */
package com.cyrorel.utils;

import android.content.Context;
import android.widget.Toast;

/*
 * Toast快速方法
 */
public class T {

    public static void shortShow(Context context, String message) {
        // A null message is skipped as well, so callers can pass a string they have not checked.
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void shortShow(Context context, int messageId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    public static void longShow(Context context, String message) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
