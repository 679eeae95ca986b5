/*
 * Starts the app's own update service and the game update-check service, each only when it is not
 * already running and its preference switches allow it.
 */
package com.tortetro.cjg.settings;

import android.content.Context;
import android.content.Intent;

import com.tortetro.cjg.downloadmanager.GameManageUtil;
import com.tortetro.cjg.util.Logger;
import com.tortetro.cjg.util.SharedPreferencesHelper;

public class UpdateServiceUtil {

	public static void initMyselfUpdate(Context context) {
		SharedPreferencesHelper preferencesHelper = new SharedPreferencesHelper();
		// An unset switch defaults to 1 (enabled); any other stored value keeps the service from
		// starting.
		int serviceSwitch = preferencesHelper.getValue("appstore_update_time_switch", 1);
		Logger.d("update_dev", "initMyselfUpdate serviceSwitch = " + serviceSwitch);
		if (!UpdateUtil.isServiceRunning(context) && serviceSwitch == 1) {
			Intent intent = new Intent(context, AotuUpdateMyselfService.class);
			context.startService(intent);
		}
	}

	public static void initGameUpdate(Context context) {
		SharedPreferencesHelper preferencesHelper = new SharedPreferencesHelper();
		// The game check also requires the "update" preference, which defaults to true, so both
		// settings must allow it.
		boolean isShowUpdateMessage = preferencesHelper.getValue("update", Boolean.valueOf(true));
		int serviceSwitch = preferencesHelper.getValue("game_update_time_switch", 1);
		Logger.d("update_dev", "initGameUpdate  serviceSwitch = " + serviceSwitch);
		if (!GameManageUtil.isServiceRunning(context) && isShowUpdateMessage
				&& serviceSwitch == 1) {
			GameManageUtil.startCheckUpdateService(context);
		}
	}
}
