/*
 * Runs the periodic self-update check. onCreate registers a repeating alarm whose PendingIntent
 * restarts this same service with update_type 1, and each such start runs UpdateUtil.checkUpdate
 * with an AutoUpdateMySelf callback, which decides whether to notify. onDestroy cancels the alarm,
 * so checks stop while the service is gone.
 */
package com.tortetro.cjg.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.tortetro.cjg.util.Logger;
import com.tortetro.cjg.util.SystemConfigUtil;

public class AotuUpdateMyselfService extends Service {
	private static final String TAG = "AotuUpdateMyselfService";
	private static final int REPEAT_ALARM = 3;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.d(TAG, " SystemConfigUtil.getAppstoreTime() = "+SystemConfigUtil.getAppstoreTime());
		// The configured store time is passed straight through as the alarm's repeat interval,
		// which AlarmManager reads as milliseconds.
		startCheckUpdateAlarm(SystemConfigUtil.getAppstoreTime());
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The system may restart the service with a null intent. That case, and any start without
		// the extra, falls to type 0, which does nothing.
		int type = intent != null ? intent.getIntExtra("update_type", 0) : 0;
		switch (type) {
		case 1:
			Logger.d(TAG, "UPDATE_REQUESTDATA");
			UpdateUtil mUtil = new UpdateUtil();
			AutoUpdateMySelf updateSelf = new AutoUpdateMySelf(
					AotuUpdateMyselfService.this);
			mUtil.checkUpdate(this, updateSelf);
			break;
		default:
			break;

		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		cancelCheckUpdateAlarm();
		super.onDestroy();
	}

	private void startCheckUpdateAlarm(long interval) {
		Log.d(TAG, "startAlarm");

		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent timerIntent = new Intent(AotuUpdateMyselfService.this,
				AotuUpdateMyselfService.class);
		timerIntent.putExtra("update_type", 1);
		PendingIntent pi = PendingIntent.getService(
				AotuUpdateMyselfService.this, REPEAT_ALARM, timerIntent,
				3);
		Log.d(TAG, "interval = " + interval);
		long triggerAtTime = System.currentTimeMillis();
		// With RTC_WAKEUP and the current time as the first trigger, the first check fires at once
		// and later checks wake the device.
		am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, interval, pi);
	}

	private void cancelCheckUpdateAlarm() {
		Log.d(TAG, "cancelAlarm");
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent timerIntent = new Intent(AotuUpdateMyselfService.this,
				AotuUpdateMyselfService.class);
		timerIntent.putExtra("update_type", 0);
		// Cancelling matches on the same component and the same REPEAT_ALARM request code. Extras
		// are not part of PendingIntent matching, so the differing update_type still finds the
		// alarm.
		PendingIntent pi = PendingIntent.getService(
				AotuUpdateMyselfService.this, REPEAT_ALARM, timerIntent, 0);
		am.cancel(pi);
	}

}
