/*
 * Shows short toasts from either a message string or a string resource id; the id version looks up
 * the text first.
 */
package com.tortetro.cjg.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showMsg(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMsg(Context context, int messageId) {
        showMsg(context, context.getString(messageId));
    }
}
