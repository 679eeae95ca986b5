package com.tortetro.cjg.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tortetro.cjg.global.GlobalVar;

/**
 * The switches and texts the server configures for the score wall, the voucher advert and the
 * self-update, kept in the preference file "config_store" (unset: the defaults below). The
 * self-update interval is the store's update time of the system configuration
 * (SystemConfigUtil).
 */
public class ConfigStore {

    public static final String PREFS_NAME = "config_store";

    private final SharedPreferences preferences;

    private ConfigStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The configuration of the running application. */
    public static ConfigStore getInstance() {
        return new ConfigStore(GlobalVar.getInstance());
    }

    /** Milliseconds between two checks for a new version of the app. */
    public long getUpdateInterval() {
        return SystemConfigUtil.getAppstoreTime();
    }

    public int getAdviseShowState() {
        return preferences.getInt("advise_show_state", 0);
    }

    public String getAdviseImageUrl() {
        return preferences.getString("advise_image_url", "");
    }

    public String getAdvisePageId() {
        return preferences.getString("advise_page_id", "");
    }

    public String getAdvisePageTitle() {
        return preferences.getString("advise_page_title", "");
    }

    public String getAdviseType() {
        return preferences.getString("advise_type", "");
    }

    public String getAdviseUrl() {
        return preferences.getString("advise_url", "");
    }

    public String getStopDeviceIds() {
        return preferences.getString("stop_device_ids", "");
    }

    public String getStopCodes() {
        return preferences.getString("stop_codes", "");
    }

    public int getStopSwitch() {
        return preferences.getInt("stop_switch", 0);
    }

    public String getStopText() {
        return preferences.getString("stop_text", "");
    }

    public int getVipSwitch() {
        return preferences.getInt("vip_switch", 0);
    }

    public boolean isOfferWallEnabled() {
        return preferences.getBoolean("offer_wall_enabled", true);
    }

    public boolean isDevAdEnabled() {
        return preferences.getBoolean("dev_ad_enabled", true);
    }

    public String getIconUrl() {
        return preferences.getString("icon_url", "");
    }

    public int getUserLevel() {
        return preferences.getInt("user_level", 0);
    }
}
