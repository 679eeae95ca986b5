/*
 * Keeps login state in shared preferences. The user id is stored in the "app_config" file under
 * "app_user_id" and defaults to "0". The token and refresh token are stored in a per-user file
 * named "user_info_" plus that id, and every token read or write looks up the current id first.
 * Phone and name are held only in memory. Each setter returns App.getClientUser() so calls can be
 * chained.
 */
package com.snail.card.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.snail.card.App;
import com.snail.card.util.SPUtils;

/**
 * 这个类用于保存和读取用户ID、令牌等数据，里面封装了修改和获取某个值的方法。
 */

public class ClientUser {
    private Context context;
    private String phone, name;

    public ClientUser(Context context) {
        this.context = context;

    }

    public SharedPreferences getSp() {
        return SPUtils.getSp(App.getApplication(), "user_info_" + getUserId());
    }

    public String getUserId() {
        return SPUtils.getString(App.getApplication(), "app_config", "app_user_id", "0");
    }

    /**
     * Call this before setToken and setRefreshToken when logging in, or the tokens land in the
     * previous user's file; saving "0" makes isLogin return false.
     */
    public ClientUser setUserId(String userId) {
        SPUtils.put(SPUtils.getSp(App.getApplication(), "app_config"), "app_user_id", userId);
        return App.getClientUser();
    }

    public String getToken() {
        return SPUtils.getString(App.getApplication(), "user_info_" + getUserId(), "user_token", "Basic CLIENT_CREDENTIALS");
    }


    public ClientUser setToken(String token) {
        SPUtils.put(SPUtils.getSp(App.getApplication(), "user_info_" + getUserId()), "user_token", token);
        return App.getClientUser();
    }

    public String getRefreshToken() {
        return getSp().getString("user_refresh_token", "");
    }

    public ClientUser setRefreshToken(String refreshToken) {
        SPUtils.put(SPUtils.getSp(App.getApplication(), "user_info_" + getUserId()), "user_refresh_token", refreshToken);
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

    //判断是否已经登录
    public boolean isLogin() {
        return !"0".equals(getUserId());
    }
}
