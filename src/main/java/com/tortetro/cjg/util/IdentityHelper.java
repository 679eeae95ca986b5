/*
 * Reports login state and user details by passing each call to LoginSDKUtil's static methods; only
 * some getters pass the Context argument on to the SDK.
 */
package com.tortetro.cjg.util;

import android.content.Context;

public class IdentityHelper {

    public static boolean isLogined(Context context) {
        return LoginSDKUtil.isLogined();
    }

    public static String getAccount(Context context) {
        String account = LoginSDKUtil.getAccount(context);
        // A null from the SDK becomes an empty string here and in getDisplayAccount; the other
        // getters return the SDK value unchanged.
        return account == null ? "" : account;
    }

    public static String getDisplayAccount(Context context) {
        String account = LoginSDKUtil.getDisplayAccount(context);
        return account == null ? "" : account;
    }

    public static String getUid(Context context) {
        return LoginSDKUtil.getLoginUin();
    }

    public static String getIdentity(Context context) {
        return LoginSDKUtil.getSessionId();
    }


    public static String getNickName(Context context) {
        return LoginSDKUtil.getNickName(context);
    }

    public static String getPortrait(Context context) {
        return LoginSDKUtil.getPhoto(context);
    }

    public static int getAppId() {
        return 36;
    }
}
