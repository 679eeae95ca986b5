/*
 * Runs a repeating timer that posts a reminder notification leading back to SplashActivity.
 * onStartCommand reads the interval in hours from shared preferences, 48 when unset, and schedules
 * the runnable on the service's Handler. Each run shows the notification and reschedules itself
 * with the same interval. onDestroy removes all pending callbacks to stop the cycle.
 */
package com.tortetro.cjg.util.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.tortetro.cjg.R;
import com.tortetro.cjg.guide.SplashActivity;
import com.tortetro.cjg.util.SharedPreferencesHelper;

/**
 * 定时显示通知 提醒用户去 首页看最新的游戏
 */
public class RemindUsrService extends Service {
    private Handler mHandler = new Handler();
    private int mDelayTime;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The interval is stored in hours, so 48 gives 48 × 60 × 60 × 1000 = 172,800,000 ms. The
        // product is int arithmetic and stays in range only up to 596 hours.
        mDelayTime = new SharedPreferencesHelper().getValue("app_remind_time", 48);
        mHandler.postDelayed(runnable, mDelayTime * 60 * 60 * 1000);
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and re-reads the interval.
        return START_STICKY;
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            showNotification();
            // Reuses mDelayTime from the last onStartCommand, so a changed preference takes effect
            // only on the next start.
            mHandler.postDelayed(runnable, mDelayTime * 60 * 60 * 1000);
        }
    };

    private void showNotification() {
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.tickerText = this.getString(R.string.notification_remind_usr_title);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon |= 0x7f020105;
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("is_notification_tag", true);
        // SINGLE_TOP with CLEAR_TOP reuses an existing SplashActivity at the top of the task, and
        // is_notification_tag marks the launch as coming from this notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT with request code 0 updates the extras of an earlier matching
        // pending intent instead of creating a separate one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // setLatestEventInfo is gone from the platform; its title, text and intent are set directly.
        notification.contentIntent = pendingIntent;
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, getString(R.string.update_notification_title));
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, getString(R.string.notification_remind_usr_content));
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 888 means each reminder replaces the previous one instead of stacking.
        notificationManager.notify(888, notification);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, which stops the
        // self-rescheduling runnable.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
