/*
 * Per-user session state: the user id is kept in the shared "app_config" preferences, and each
 * user's tokens are kept in a preferences file named "user_info_" plus that id. Every token call
 * looks up the current user id first, so setUserId must run before setToken or setRefreshToken, or
 * the tokens land in the previous user's file. Phone and name are held only in fields on this
 * object.
 */
package com.snail.card.base.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.snail.card.App;
import com.snail.card.util.SPUtils;

public class ClientUser {
    private Context context;
    private String phone;
    private String name;

    public ClientUser(Context context) {
        this.context = context;
    }

    /**
     * Resolves the file from the current id on every call, so after setUserId it points at the new
     * user's file.
     */
    public SharedPreferences getSp() {
        return SPUtils.getSp(App.getApplication(), "user_info_" + getUserId());
    }

    public String getUserId() {
        return SPUtils.getString(App.getApplication(), "app_config", "app_user_id", "0");
    }

    public ClientUser setUserId(String userId) {
        SPUtils.put(SPUtils.getSp(App.getApplication(), "app_config"), "app_user_id", userId);
        // Setters return the App-wide instance instead of this, which allows chained calls on it.
        return App.getClientUser();
    }

    public String getToken() {
        // With no stored token, the fixed default string is returned rather than an empty one.
        return SPUtils.getString(App.getApplication(), "user_info_" + getUserId(), "user_token", "Basic cGlnOnBpZw==");
    }

    public ClientUser setToken(String token) {
        SPUtils.put(SPUtils.getSp(App.getApplication(), "user_info_" + getUserId()), "user_token", token);
        return App.getClientUser();
    }
    public String getRefreshToken() {
        return SPUtils.getSp(App.getApplication(), "user_info_" + getUserId()).getString("user_refresh_token", "");
    }

    public ClientUser setRefreshToken(String token) {
        SPUtils.put(SPUtils.getSp(App.getApplication(), "user_info_" + getUserId()), "user_refresh_token", token);
        return App.getClientUser();
    }

    public String getPhone() {
        return phone;
    }

    public ClientUser setPhone(String phone) {
        this.phone = phone;
        return App.getClientUser();
    }

    public String getName() {
        return name;
    }

    public ClientUser setName(String name) {
        this.name = name;
        return App.getClientUser();
    }

    /**
     * "0" is the fallback id when none was stored, so an id of "0" means not logged in.
     */
    public boolean isLogin() {
        return !"0".equals(getUserId());
    }

}
