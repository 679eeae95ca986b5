/*
 * Reports whether push messages are enabled by reading the open_push preference, which counts as
 * enabled until it is stored as false.
 */
package com.tortetro.cjg.message;

import android.content.Context;

import com.tortetro.cjg.util.SharedPreferencesHelper;

public class MessageSettings {

    private static final String KEY = "message";

    public static boolean isEnabled(Context context) {
        SharedPreferencesHelper mSharedPreferencesHelper = new SharedPreferencesHelper();
        return mSharedPreferencesHelper.getValue("open_push", true);
    }
}
