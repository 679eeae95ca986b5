package com.cyrorel.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，文件由子类选定；commit 为 true 时立即写入
 */
public abstract class BaseConfiguration {

	private final SharedPreferences preferences;

	public BaseConfiguration(Context context) {
		preferences = getSharedPreferences(context);
	}

	protected abstract SharedPreferences getSharedPreferences(Context context);

	protected String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	protected void putString(String key, String value, boolean commit) {
		save(preferences.edit().putString(key, value), commit);
	}

	protected int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	protected void putInt(String key, int value, boolean commit) {
		save(preferences.edit().putInt(key, value), commit);
	}

	protected boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	protected void putBoolean(String key, boolean value, boolean commit) {
		save(preferences.edit().putBoolean(key, value), commit);
	}

	private static void save(SharedPreferences.Editor editor, boolean commit) {
		if (commit) {
			editor.commit();
		} else {
			editor.apply();
		}
	}
}
