/*
 * Sends statistics on an alarm with exponential backoff. onCreate schedules the first alarm, which
 * restarts this service with the send action. onStartCommand then calls
 * SnailStatistics.sendStatistics and either resets the interval to the base or doubles it. The
 * service stops itself once the doubled interval would exceed maxInterval minutes, and a reset
 * action sent from elsewhere returns a backed-off schedule to the base interval.
 */
package com.snail.statistics;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

public class SdkTimingService extends Service {

	public static final String ACTION_RESET_TIMES = "com.snail.statics.reset.times";
	private static int baseInterval = 5;// 时间间隔为5min,10min;
	private static int maxInterval = 60;
	/**
	 * Factor applied to baseInterval: 1, 2, 4 and 8 give 5, 10, 20 and 40 minutes, and the next
	 * doubling to 16 (80 minutes) stops the service instead of scheduling.
	 */
	private int multiplier = 1;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		setNextAlarm();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			if ("com.snail.statics.send.staticsdata".equals(intent.getAction())) {
				if (SnailStatistics.sendStatistics(this, false) > 0) { //返回值大于0,重置周期;否则增加监听间隔;
					resetTimes();
				} else {
					addTimes();
				}
			} else if (ACTION_RESET_TIMES.equals(intent.getAction())) {	//非定时器广播,重置时间间隔;
				// Only acts when backed off; at multiplier 1 the schedule is already at the base
				// interval.
				if (!isAlarm()) {
					resetTimes();
				}
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	public void setNextAlarm() {
		Intent intentAlarm = new Intent(getBaseContext(), SdkTimingService.class);
		intentAlarm.setAction("com.snail.statics.send.staticsdata");
		PendingIntent pi = PendingIntent.getService(this, 0, intentAlarm, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + baseInterval * multiplier * 60 * 1000, pi);
	}

	public void addTimes() {
		multiplier *= 2;
		if (multiplier * baseInterval <= maxInterval) {
			setNextAlarm();
		} else {
			getBaseContext().stopService(new Intent(getBaseContext(), SdkTimingService.class));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void resetTimes() {
		multiplier = 1;
		setNextAlarm();
	}

	public boolean isAlarm() {
		if (multiplier == 1) {
			return true;
		} else {
			return false;
		}
	}
}
