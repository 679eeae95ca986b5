package com.tortetro.cjg.util;

import android.content.Context;

/** Whether a user is signed in (the account SDK's saved session). */
public class LoginState {

    public static boolean isLoggedIn(Context context) {
        return IdentityHelper.isLogined(context);
    }

    public static boolean isLogin(Context context) {
        return isLoggedIn(context);
    }
}
