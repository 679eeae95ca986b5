package com.tortetro.cjg.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tortetro.cjg.global.GlobalVar;

/**
 * The later screens' settings in the app's default preferences: the located and the chosen city,
 * whether the session-expired notice was answered, and the ids of the notifications shown
 * (comma separated) that the notice centre clears.
 */
public class SharedPreferencesUtil {

    private static final String KEY_LOCATION_CITY = "location_city";
    private static final String KEY_CURRENT_CITY = "current_city";
    private static final String KEY_EXPIRE_DIALOG_CLICKED = "expire_dialog_clicked";
    private static final String KEY_NOTIFICATION_ID = "notification_id";

    private final SharedPreferences preferences;

    private SharedPreferencesUtil(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The settings of the running application (read afresh, so a new application is never handed old ones). */
    public static SharedPreferencesUtil getInstance() {
        return new SharedPreferencesUtil(GlobalVar.getInstance());
    }

    public String getLocationCity() {
        return preferences.getString(KEY_LOCATION_CITY, "");
    }

    public void setCurrentCity(String city) {
        preferences.edit().putString(KEY_CURRENT_CITY, city).apply();
    }

    public void setIsExpireDialogClicked(boolean clicked) {
        preferences.edit().putBoolean(KEY_EXPIRE_DIALOG_CLICKED, clicked).apply();
    }

    public String getNotificationID() {
        return preferences.getString(KEY_NOTIFICATION_ID, "");
    }

    public void setNotificationID(String ids) {
        preferences.edit().putString(KEY_NOTIFICATION_ID, ids).apply();
    }

    public void setLocationCity(String city) {
        preferences.edit().putString(KEY_LOCATION_CITY, city).apply();
    }
}
