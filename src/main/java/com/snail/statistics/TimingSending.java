/*
 * Broadcast-based variant of the same backoff timer, kept as a process-wide singleton.
 * Construction registers a TimingReceiver for the send action on the application context, and
 * setNextAlarm posts that action as a broadcast after baseInterval × multiplier minutes. Unlike
 * the service variant, going past maxInterval only stops scheduling, and multiplier keeps its
 * doubled value until resetTimes sets it back to 1.
 */
package com.snail.statistics;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

public class TimingSending {

	private final String action = "com.snail.statics.send.staticsdata";
	private Context context;
	private int baseInterval = 5;// 时间间隔为5min,10min;
	private int maxInterval = 60;
	private int multiplier = 1;

	public static TimingSending instance;

	private BroadcastReceiver receiver;

	private TimingSending(Context context) {
		// The application context outlives any Activity passed in, so the receiver registration
		// and the static instance do not hold on to that Activity.
		this.context = context.getApplicationContext();
		receiver = new TimingReceiver(this);
		(this.context).registerReceiver(receiver, new IntentFilter(action));
	}

	public static TimingSending getInstance(Context context) {
		if (instance == null) {
			instance = new TimingSending(context);
		}
		return instance;
	}

	public void setNextAlarm() {
		Intent intent = new Intent(action);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + baseInterval * multiplier * 60 * 1000, pi);

	}

	public void cancleNextAlarm() {
		Intent intent = new Intent(action);
		// Built with the same action, request code 0 and flags as setNextAlarm, so it matches that
		// alarm's PendingIntent and cancels it.
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(pi);
	}

	public void addTimes() {
		multiplier *= 2;
		if (multiplier * baseInterval <= maxInterval) {
			setNextAlarm();
		}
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
