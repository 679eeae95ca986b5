package com.tortetro.sdkcore.sms;

import android.content.BroadcastReceiver;

import com.tortetro.sdkcore.entry.SnailData;

/**
 * The receiver of the login SMS; the login flows unregister it when they end.
 */
public class SnailSms {

	private static BroadcastReceiver loginSmsReceiver;

	public static void unRegLoginSmsReceiver() {
		if (loginSmsReceiver != null) {
			try {
				SnailData.getInstance().getContext().unregisterReceiver(loginSmsReceiver);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			loginSmsReceiver = null;
		}
	}
}
