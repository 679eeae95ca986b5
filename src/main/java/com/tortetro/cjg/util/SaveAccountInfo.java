/*
 * Copies the logged-in account's details from the SnailCommplatform singleton into preferences
 * under short keys and sets "i_l" to true. It then commits them and calls
 * StaticsUtils.initAccountInfo.
 */
package com.tortetro.cjg.util;

import android.content.Context;

import com.tortetro.cjg.common.model.UserInfo;
import com.tortetro.mobilesdk.SnailCommplatform;

public class SaveAccountInfo {
	private static final String TAG = SaveAccountInfo.class.getSimpleName();
	
	public static void saveAccountInfo(Context context,UserInfo userInfo) {
		SnailCommplatform shareDataAPI = SnailCommplatform.getInstance();
        SharedPreferencesHelper sharedPreferencesHelperValue = new SharedPreferencesHelper();
        
        sharedPreferencesHelperValue.putValue("p_n", shareDataAPI.getAccount(context));
        sharedPreferencesHelperValue.putValue("n_n", shareDataAPI.getNickName(context));
        sharedPreferencesHelperValue.putValue("p_t", shareDataAPI.getPhoto(context));
        sharedPreferencesHelperValue.putValue("u_d", shareDataAPI.getLoginUin(context));
        sharedPreferencesHelperValue.putValue("s_i", shareDataAPI.getSessionId(context));
        sharedPreferencesHelperValue.putValue("i_l", Boolean.valueOf(true));
        
        // The values are written by this single commit, and initAccountInfo runs only after it.
        sharedPreferencesHelperValue.commitValue();
		StaticsUtils.initAccountInfo();
	}
}
