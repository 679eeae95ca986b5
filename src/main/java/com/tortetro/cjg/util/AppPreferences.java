package com.tortetro.cjg.util;

import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;

/** Settings of the app that other parts saved. */
public class AppPreferences {

    private static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /** The user's phone number, as the account SDK saved it at the SIM login; empty if none. */
    public String getPhoneNumber() {
        return new SharedReader().getPhoneNumForImsiLogin();
    }
}
