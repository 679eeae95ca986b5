package com.tortetro.sdkcore.util;

import android.content.Context;

import com.tortetro.sdkcore.localdata.sharedprefs.ShareUtil;

/**
 * The auth.logic stack's names for the SDK's saved values (the same file as ShareUtil).
 */
public class Prefs {

	public static String getString(Context context, String key, String defValue) {
		return ShareUtil.read(context, key, defValue);
	}

	public static void putString(Context context, String key, String value) {
		ShareUtil.save(context, key, value);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return ShareUtil.read(context, key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		ShareUtil.save(context, key, value);
	}

	public static void putLong(Context context, String key, long value) {
		ShareUtil.save(context, key, value);
	}

	public static void remove(Context context, String key) {
		ShareUtil.clear(context, key);
	}
}
