/*
 * Runs as an unbound background service that schedules two repeating RTC_WAKEUP alarms, each
 * restarting the service with an update_type extra. Type 1, which also runs whenever a
 * connectivity change finds an available network, asks MyGameDBUtil for installed apks once a
 * preference says the database insert succeeded. Type 3 queries apk info through
 * MyGameDBChangeObserver with this service as callback, and Callback posts an update-count
 * notification when updates exist and the network is up. onDestroy unregisters the receiver and
 * cancels both alarms.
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
import android.util.Log;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.server.MyGameDBChangeObserver;
import com.tortetro.cjg.util.LogUtils;
import com.tortetro.cjg.util.Logger;
import com.tortetro.cjg.util.MyGameDBUtil;
import com.tortetro.cjg.util.NetworkUtils;
import com.tortetro.cjg.util.QueryMyGameHandler;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.SystemConfigUtil;

import java.util.List;

public class AotuCheckedUpdateService extends Service implements QueryMyGameHandler.MyGameCallback {

    private static final String TAG = "AotuCheckedUpdateService";
    /**
     * Request codes keep the two alarm PendingIntents apart, and each cancel must use the same
     * code to match the one it scheduled.
     */
    private static final int REPEAT_ALARM = 1;
    private static final int REPEAT_ALARM_NNOTIFICATION = 2;
    /**
     * Set true when the matching alarm is started and false when it is cancelled.
     */
    private boolean mIsCancleAlarm;
    private boolean mIsCancleNotifyAlarm;
    private ConnectivityManager connectivityManager; // 获取网络连接管理对象
    private NetworkInfo info;
    private SharedPreferencesHelper mSharedPre;
    
    /**
     * Lets the service refresh as soon as connectivity returns, not only when the 1 alarm fires.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.d("onReceive");
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                info = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when no network is active, so both checks are
                // needed before requestData.
                if (info != null && info.isAvailable()) {
                    requestData();
                }

            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    
    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy, so the two calls stay paired over the
        // service's life.
        registerReceiver(mReceiver, mFilter);
        mSharedPre = new SharedPreferencesHelper();
        // The request alarm repeats every 43200000 ms, which is 12 hours, and the reminder alarm
        // repeats at the interval SystemConfigUtil.getGameUpdateTime() returns, which setRepeating
        // also takes as milliseconds.
        Logger.d(TAG, " startCheckUpdateNotifyAlarm()" + SystemConfigUtil.getGameUpdateTime());
        //开启定时周期性请求网络
        startCheckUpdateAlarm(43200000);
        //周期性执行更新提醒
        startCheckUpdateNotifyAlarm(SystemConfigUtil.getGameUpdateTime());
        
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts the service, falls to type 0, and type 0 does
        // nothing.
        int type = 0;
        if (intent != null) {
            type = intent.getIntExtra("update_type", 0);
        }
        // Type 1 comes from the request alarm and type 3 from the reminder alarm, while the cancel
        // intents carry 0.
        switch (type) {
        case 1:
            requestData();
            break;
        case 3:
            Logger.d(TAG, "UPDATE_CHECK_NOTIFICATION");
            MyGameDBChangeObserver.queryApkInfo(this, this);
            break;
        default:
            break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void requestData() {
        LogUtils.d("requestData" + System.currentTimeMillis());
        // The preference named by the isSuccessInsertDB string defaults to false, so nothing is
        // requested until it has been set true.
        if (mSharedPre.getValue(getString(R.string.isSuccessInsertDB),false)) {
            MyGameDBUtil.getInstalledApk(this, 1);
        }      
    }

    @Override
    public void onDestroy() {
        // Unregistering and cancelling before super.onDestroy leaves no receiver or alarm pointing
        // at a destroyed service.
        unregisterReceiver(mReceiver);
        cancelCheckUpdateAlarm();
        cancelCheckUpdateNotifyAlarm();
        super.onDestroy();
    }

    /**
     *  Shows a notification with the number of available game updates.
     */
    private void showDefaultNotification(String updateNum) {
        LogUtils.d("showDefaultNotification");
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.tickerText = "免流量更新提醒";
        // FLAG_AUTO_CANCEL removes the notification once it is tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon |= R.drawable.ic_launcher;

        Intent intent = new Intent(this, GameManageActivity.class);
        // Marks the launch with is_notification_tag set to true.
        intent.putExtra("is_notification_tag", true);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // setLatestEventInfo is gone from the platform; its title, text and intent are set directly.
        notification.contentIntent = pendingIntent;
        notification.extras.putCharSequence(Notification.EXTRA_TITLE, getResources().getString(R.string.update_notification_title));
        notification.extras.putCharSequence(Notification.EXTRA_TEXT, GameManageUtil.getSpannableStringBuilder(this, updateNum));
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 288 makes each new reminder replace the previous one instead of stacking.
        notificationManager.notify(288, notification);
    }


    private void startCheckUpdateAlarm(int interval) {
        mIsCancleAlarm = true;
        Log.d(TAG, "startAlarm");
        AlarmManager am = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        Intent timerIntent = new Intent(this, AotuCheckedUpdateService.class);
        timerIntent.putExtra("update_type", 1);
        // Request code REPEAT_ALARM plus an intent for this service identifies the alarm, and
        // extras are ignored in that match.
        PendingIntent pi = PendingIntent.getService(this, REPEAT_ALARM, timerIntent, 201);

        // Schedule the alarm!
        Log.d(TAG, "interval = " + interval);
        // The first trigger is the current time, so the alarm fires immediately, then at each
        // interval.
        long triggerAtTime = System.currentTimeMillis();
        am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, interval, pi);
    }

    private void cancelCheckUpdateAlarm() {
        mIsCancleAlarm = false;
        Log.d(TAG, "cancelAlarm");
        AlarmManager am = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        Intent timerIntent = new Intent(this, AotuCheckedUpdateService.class);
        timerIntent.putExtra("update_type", 0);
        // The extra here is 0 rather than 1, but extras don't count when intents are compared, so
        // this still matches and cancels the scheduled alarm.
        PendingIntent pi = PendingIntent.getService(this, REPEAT_ALARM, timerIntent, 201);
        am.cancel(pi);
    }

    private void startCheckUpdateNotifyAlarm(long interval) {
        mIsCancleNotifyAlarm = true;
        Log.d(TAG, "startCheckUpdateNotifyAlarm" + System.currentTimeMillis());
        AlarmManager am = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        Intent timerIntent = new Intent(this, AotuCheckedUpdateService.class);
        timerIntent.putExtra("update_type", 3);
        // Uses its own request code, so it neither replaces nor cancels the request alarm.
        PendingIntent pi = PendingIntent.getService(this, REPEAT_ALARM_NNOTIFICATION, timerIntent, 202);

        // Schedule the alarm!
        Log.d(TAG, "interval = " + interval);
        long triggerAtTime = System.currentTimeMillis();
        am.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, interval, pi);
    }

    private void cancelCheckUpdateNotifyAlarm() {
        mIsCancleNotifyAlarm = false;
        Log.d(TAG, "cancelCheckUpdateNotifyAlarm");
        AlarmManager am = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        Intent timerIntent = new Intent(this, AotuCheckedUpdateService.class);
        timerIntent.putExtra("update_type", 0);
        PendingIntent pi = PendingIntent.getService(this, REPEAT_ALARM_NNOTIFICATION, timerIntent, 202);
        am.cancel(pi);
    }

    @Override
    public void Callback(List<AppInfo> appInfos) {
        // Only the entries returned by UpdateFragment.getUpdateInfos are counted. For example,
        // three returned entries post a notification whose text is built from "3", and an empty
        // list or no network posts nothing.
        List<AppInfo> infoList = UpdateFragment.getUpdateInfos(appInfos);
        if (infoList.size() > 0 && NetworkUtils.isNetworkAvailable(this)) {
            showDefaultNotification(String.valueOf(infoList.size()));
        }
    }
}
