package com.tortetro.cjg.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tortetro.cjg.global.GlobalVar;

/**
 * Reads and writes the app's preferences: the default file, or a named one (e.g. the per-user
 * "<uid>account_xml"). Writes collect in one editor until commitValue.
 */
public class SharedPreferencesHelper {

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharedPreferencesHelper() {
        preferences = PreferenceManager.getDefaultSharedPreferences(GlobalVar.getInstance());
    }

    public SharedPreferencesHelper(String fileName) {
        preferences = GlobalVar.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getValue(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getValue(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getValue(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putValue(String key, String value) {
        editor().putString(key, value);
    }

    public void putValue(String key, boolean value) {
        editor().putBoolean(key, value);
    }

    public void putValue(String key, int value) {
        editor().putInt(key, value);
    }

    public void putValue(String key, long value) {
        editor().putLong(key, value);
    }

    public void removeItem(String key) {
        editor().remove(key);
    }

    public void commitValue() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }
}
