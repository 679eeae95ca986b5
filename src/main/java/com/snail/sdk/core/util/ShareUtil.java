package com.snail.sdk.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class ShareUtil {

	private static final String NAME = "snail_sdk_share";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void save(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void save(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void save(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static String read(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static int read(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static boolean read(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void clear(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}
}
