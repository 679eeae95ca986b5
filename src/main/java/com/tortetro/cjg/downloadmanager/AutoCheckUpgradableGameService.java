/*
 * Runs periodic game-update checks for as long as the service lives. On creation it listens for
 * connectivity changes and schedules two repeating wake-up alarms, each restarting this same
 * service with a different "update_type" extra. Type 1 fires every 12 hours and also on each
 * regained connection; it matches installed packages against the server once the stored insert
 * flag is set. Type 3 fires on a configured period; it queries app info with this service as the
 * callback, which may post one notification counting upgradable games. Destroying the service
 * unregisters the receiver and cancels both alarms.
 */
package com.tortetro.cjg.downloadmanager;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.server.MyGameDBChangeObserver;
import com.tortetro.cjg.util.MyGameDBUtil;
import com.tortetro.cjg.util.NetworkUtils;
import com.tortetro.cjg.util.QueryMyGameHandler;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.SystemConfigUtil;

import java.util.List;

public class AutoCheckUpgradableGameService extends Service implements QueryMyGameHandler.MyGameCallback {

	private final static String TAG = "AotuCheckedUpdateService";
	private SharedPreferencesHelper mSharedPre;
	private ConnectivityManager connectivityManager;
	private NetworkInfo info;
	/**
	 * Request codes that keep the two alarms' PendingIntents apart; start and cancel must pass the
	 * same code for each alarm.
	 */
	private static final int REPEAT_ALARM = 1;
	private static final int REPEAT_ALARM_NNOTIFICATION = 2;
	private boolean mIsCancleAlarm;
	private boolean mIsCancleNotifyAlarm;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so it is driven only by start intents.
        return null;
    }

	@Override
	public void onCreate() {
		super.onCreate();

		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Paired with the unregisterReceiver call in onDestroy.
		registerReceiver(mReceiver, mFilter);
		mSharedPre = new SharedPreferencesHelper();
		// 43200000 ms is 12 hours; the first trigger is set to now, so a check runs right away.
		startCheckUpdateAlarm(43200000);
		long updateTime = SystemConfigUtil.getGameUpdateTime();
		// The configured value is used directly as the repeat interval in milliseconds.
		startCheckUpdateNotifyAlarm(updateTime);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// A null intent or a missing extra leaves 0, which matches no case, so such a start does
		// nothing.
		int updateType = 0;
		if (intent != null) {
			updateType = intent.getIntExtra("update_type", 0);
		}
		switch (updateType) {
			case 1: {
				requestData();
				break;
			}
			case 3: {
				MyGameDBChangeObserver.queryApkInfo(this, this);
				break;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 请求数据
	 */
	private void requestData() {
		// Skips the server query until the preference flag reports that the database insert
		// succeeded.
		if (mSharedPre.getValue(getString(R.string.isSuccessInsertDB), false)) {
			//查询服务器版本 并且匹配数据库
			MyGameDBUtil.getInstalledApk(this, 1);
		}
	}

	@Override
	public void onDestroy() {
		// Undoes everything onCreate set up: the receiver and both alarms.
		unregisterReceiver(mReceiver);
		cancelCheckUpdateAlarm();
		cancelCheckUpdateNotifyAlarm();
		super.onDestroy();
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				connectivityManager = (ConnectivityManager) AutoCheckUpgradableGameService.this
						.getSystemService(Context.CONNECTIVITY_SERVICE);

				info = connectivityManager.getActiveNetworkInfo();
				// getActiveNetworkInfo returns null when there is no active network, so this guard
				// prevents a NullPointerException.
				if (info != null && info.isAvailable()) {
					requestData();
				}
			}
		}

	};

	private void showDefaultNotification(String gameCount) {
		Notification notification = new Notification();
		notification.when = System.currentTimeMillis();
		notification.tickerText = "免流量更新提醒";
		notification.flags = Notification.FLAG_AUTO_CANCEL;// 点击后移除
		notification.icon |= R.drawable.novel;

		Intent intent = new Intent(this, GameManageActivity.class);
		intent.putExtra("is_notification_tag", true);
		// FLAG_UPDATE_CURRENT keeps a single PendingIntent for request code 0 and refreshes its
		// extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The fixed id 288 replaces any earlier update notification instead of stacking a new one.
        // setLatestEventInfo is gone from the platform; its title, text and intent are set directly.
        notification.contentIntent = pendingIntent;
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, getResources().getString(R.string.update_notification_title));
        // The body text is built from the count string, for example "3" when three games can be
        // upgraded.
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, GameManageUtil.getSpannableStringBuilder(this, gameCount));
        ((NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .notify(288, notification);
    }

	/**
	 * 启动检查更新的Alarm
	 * 
	 */
	private void startCheckUpdateAlarm(int pullTime) {
		mIsCancleAlarm = true;
		// alarm manager
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent timerIntent = new Intent(this, AutoCheckUpgradableGameService.class);
		timerIntent.putExtra("update_type", 1);
		// Intent.filterEquals ignores extras, so a PendingIntent with the same component and
		// request code matches this one even when its update_type differs.
		PendingIntent pi = PendingIntent.getService(this, REPEAT_ALARM, timerIntent, 201);
		long triggerAtTime = System.currentTimeMillis();

		// setRepeating replaces any alarm holding an equal PendingIntent, so recreating the
		// service does not stack duplicate alarms.
		am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, pullTime, pi);
	}

	/**
	 * 取消检查更新的Alarm
	 * 
	 */
	private void cancelCheckUpdateAlarm() {
		mIsCancleAlarm = false;

		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent timerIntent = new Intent(this, AutoCheckUpgradableGameService.class);
		timerIntent.putExtra("update_type", 0);
		// The extra here is 0, but the PendingIntent still matches the scheduled one because only
		// the component and REPEAT_ALARM are compared.
		PendingIntent pi = PendingIntent.getService(this, REPEAT_ALARM, timerIntent, 201);

		am.cancel(pi);
	}

	/**
	 * 启动更新提醒的Alarm
	 * 
	 */
	private void startCheckUpdateNotifyAlarm(long pullTime) {
		mIsCancleNotifyAlarm = true;
		// alarm manager
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent timerIntent = new Intent(this, AutoCheckUpgradableGameService.class);
		timerIntent.putExtra("update_type", 3);
		PendingIntent pi = PendingIntent.getService(this, REPEAT_ALARM_NNOTIFICATION, timerIntent,
				202);
		long triggerAtTime = System.currentTimeMillis();

		// The first notify check also runs immediately, and later ones repeat every pullTime
		// milliseconds.
		am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, pullTime, pi);
	}

	/**
	 * 取消更新提醒的Alarm
	 * 
	 */
	private void cancelCheckUpdateNotifyAlarm() {
		mIsCancleNotifyAlarm = false;

		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Intent timerIntent = new Intent(this, AutoCheckUpgradableGameService.class);
		timerIntent.putExtra("update_type", 0);
		PendingIntent pi = PendingIntent.getService(this, REPEAT_ALARM_NNOTIFICATION, timerIntent,
				202);

		// Matches the type 3 alarm through REPEAT_ALARM_NNOTIFICATION in the same way.
		am.cancel(pi);
	}

    @Override
    public void Callback(List<AppInfo> apps) {
        // The query result is filtered through GameManageUtil. A notification is posted only when
        // at least one app remains and the network is available.
        List<AppInfo> appInfoList = GameManageUtil.getAppInfos(this, apps);
        if(appInfoList.size() > 0 && NetworkUtils.isNetworkAvailable(this)){
            showDefaultNotification(String.valueOf(appInfoList.size()));
        }
    }

}
