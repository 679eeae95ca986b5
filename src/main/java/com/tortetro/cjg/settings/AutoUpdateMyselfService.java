/*
 * Keeps a repeating alarm that restarts this service with update type 1, which triggers an update
 * check. The interval is read from ConfigStore at creation. Each later start compares it again; if
 * it changed, the alarm is cancelled and rescheduled instead of running a check. The alarm is
 * cancelled when the service is destroyed.
 */
package com.tortetro.cjg.settings;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.tortetro.cjg.util.ConfigStore;

/**
 * 检查更新相关服务
 */
public class AutoUpdateMyselfService extends Service {

	private static final int    UPDATE_NONE       = 0;
	private static final int    UPDATE_START      = 1;
    /**
     * The interval last used for scheduling, kept so that onStartCommand can detect a changed
     * setting.
     */
    private long updateInterval;


	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public static Intent createIntent(Context context) {
		return new Intent(context,AutoUpdateMyselfService.class);
	}


	public static Intent createTypedIntent(Context context, int updateType) {
		Intent intent = createIntent(context);
		intent.putExtra("update_type", updateType);
		return intent;
	}

	/**
	 * 创建服务时，创建定时服务
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		updateInterval = ConfigStore.getInstance().getUpdateInterval();
		scheduleUpdates(updateInterval);
	}

	
	/**
	 *启动服务时，定时更新任务
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 更新频率改变时重新设置定时任务
		if (updateInterval != ConfigStore.getInstance().getUpdateInterval()) {
			cancelUpdates();
            updateInterval = ConfigStore.getInstance().getUpdateInterval();
			scheduleUpdates(updateInterval);
		} else {
			// A null intent, or one without the extra, counts as UPDATE_NONE, so only starts that
			// carry UPDATE_START run a check.
			int updateType = intent != null ? intent.getIntExtra("update_type", UPDATE_NONE) : UPDATE_NONE;
			switch (updateType) {
			case UPDATE_START:
				new UpdateChecker().checkUpdate(new UpdateCheckListener(this));
				break;
			default:
				break;
			}
		}

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {

		cancelUpdates();
		super.onDestroy();
	}

	private void scheduleUpdates(long updateFrequency) {
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		PendingIntent pendingIntent = PendingIntent.getService(this, 3, createTypedIntent(this, UPDATE_START),
				PendingIntent.FLAG_UPDATE_CURRENT);
		// The first alarm fires at once, so rescheduling also triggers an immediate check; after
		// that it repeats every updateFrequency milliseconds.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), updateFrequency, pendingIntent);
	}

	private void cancelUpdates() {
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// PendingIntent matching ignores extras, so this intent with UPDATE_NONE still finds the
		// alarm that was set with UPDATE_START under the same request code 3.
		PendingIntent pendingIntent = PendingIntent.getService(this, 3, createTypedIntent(this, UPDATE_NONE),
				PendingIntent.FLAG_UPDATE_CURRENT);
		alarmManager.cancel(pendingIntent);
	}

}
