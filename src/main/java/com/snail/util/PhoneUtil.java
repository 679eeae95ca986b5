package com.snail.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's id for the statistics: made once and kept in the app's preferences.
 */
public class PhoneUtil {

    private static final String PREFS = "snail_device";
    private static final String KEY_UUID = "uuid";

    public static synchronized String getDeviceUUID() {
        Context context = SnailUtil.getContext();
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
