package com.tortetro.cjg.util;

import android.content.Context;

/**
 * The network and account questions of the score-wall screens, answered by NetworkUtils and the
 * login SDK (IdentityHelper).
 */
public class NetworkUtil {

    /** Whether Wi-Fi is the current connection. */
    public static boolean isWifi(Context context) {
        return NetworkUtils.isWifiEnabled(context);
    }

    public static boolean isLogin(Context context) {
        return IdentityHelper.isLogined(context);
    }

    public static boolean isLogined(Context context) {
        return IdentityHelper.isLogined(context);
    }

    /** The signed-in account, "" without one. */
    public static String getAccount(Context context) {
        return IdentityHelper.getAccount(context);
    }

    /** The account as shown to the user, "" without one. */
    public static String getUserAccount(Context context) {
        return IdentityHelper.getDisplayAccount(context);
    }
}
