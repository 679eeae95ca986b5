package com.cyrorel.cashier.utils;

import android.content.Context;

import com.cyrorel.cashier.data.DataCache;

/*
 * Toast快速方法（com.cyrorel.utils.T），另有只在沙盒环境显示的提示
 */
public class T extends com.cyrorel.utils.T {

    /**
     * Shows the message only while the cashier runs against the sandbox.
     */
    public static void sandboxShow(Context context, String message) {
        if (DataCache.getInstance().isSandbox) {
            shortShow(context, message);
        }
    }
}
