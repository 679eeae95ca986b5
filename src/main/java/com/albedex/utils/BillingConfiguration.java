/*
 * Gives typed access to a private SharedPreferences store for account, session, third-party token,
 * floating-button and ad data. Each getter reads one fixed key and falls back to "", 0 or false
 * when nothing is stored. Each setter writes that key through a BaseConfiguration put method,
 * passing true as the last argument.
 */
package com.albedex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrorel.utils.BaseConfiguration;

/**
 * SP集合
 *
 */
public class BillingConfiguration extends BaseConfiguration{

    public BillingConfiguration(Context context) {
        super(context);
    }

    /**
     * One private preferences file per app, named after the package plus ".AlbeDex".
     */
    @Override
    protected SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + ".AlbeDex", Context.MODE_PRIVATE);
    }


    // uuid
    public String getUUID() {
        return getString("uuid", "");
    }

    public void setUUID(String uuid) {
        putString("uuid", uuid, true);
    }

    // 帐号名
    public String getAccount() {
        return getString("account", "");
    }

    public void setAccount(String account) {
        putString("account", account, true);
    }

    // sessionId
    public String getSessionID() {
        return getString("sid", "");
    }

    public void setSessionID(String sessionID) {
        putString("sid", sessionID, true);
    }

    // 帐号id
    public int getAid() {
        // The account id is an int under the key aid; getSendAd uses the separate key aidArray.
        return getInt("aid", 0);
    }

    public void setAid(int aid) {
        putInt("aid", aid, true);
    }

    // 当前的帐号名
    public String getCurrentAccount() {
        // Kept under currentAccount, apart from the account key, so the two stored names can
        // differ.
        return getString("currentAccount", "");
    }

    public void setCurrentAccount(String currentAccount) {
        putString("currentAccount", currentAccount, true);
    }

    // 第三方访问密匙
    public String getAccessToken() {
        return getString("access_token", "");
    }

    public void setAccessToken(String accessToken) {
        putString("access_token", accessToken, true);
    }

    //  悬浮球X坐标
    public int getFloatX(){
        return getInt("float_x", 0);
    }

    //  悬浮球Y坐标
    public int getFloatY(){
        return getInt("float_y", 0);
    }

    //  悬浮球坐标
    public void setFloatPlace(int x, int y){
        // X and Y live under two keys; getFloatX and getFloatY read them back separately, and each
        // defaults to 0.
        putInt("float_x", x, true);
        putInt("float_y", y, true);
    }

    //  悬浮球是否隐藏
    public boolean getFloatHide(){
        return getBoolean("float_hide", false);
    }

    //  悬浮球是否隐藏
    public void setFloatHide(boolean hide){
        putBoolean("float_hide", hide, true);
    }

    //  广告id
    public String getSendAd(){
        // Stored as one string under aidArray; its format is left to callers.
        return getString("aidArray", "");
    }

    //  广告id
    public void setSendAd(String aids){
        putString("aidArray", aids, true);
    }
}
