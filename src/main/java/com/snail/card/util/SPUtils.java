package com.snail.card.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences helpers. Each file is opened in private mode by name; put writes one value
 * and applies at once.
 */
public class SPUtils {

    public static SharedPreferences getSp(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String name, String key, String defValue) {
        return getSp(context, name).getString(key, defValue);
    }

    /**
     * A null value writes nothing, so the stored value stays (MainAct started without a mobile
     * keeps the one saved at login).
     */
    public static void put(SharedPreferences sp, String key, Object value) {
        if (value == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Stores the list as a JSON array under key.
     */
    public static void putList(SharedPreferences sp, String key, List<String> list) {
        put(sp, key, new Gson().toJson(list));
    }

    /**
     * Reads a list stored by putList. When nothing is stored under key (defValue comes back), the
     * list is empty. The returned list is always a new modifiable list.
     */
    public static List<String> getList(Context context, String name, String key, String defValue) {
        String json = getString(context, name, key, defValue);
        List<String> list = null;
        if (json != null && !json.equals(defValue)) {
            list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
