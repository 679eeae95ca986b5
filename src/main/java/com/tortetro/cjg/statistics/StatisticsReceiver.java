package com.tortetro.cjg.statistics;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Wakes LivenessService (which of the user's games is in front) on a repeating alarm; the app's
 * start (the splash) also starts the traffic statistics (TrafficStaticService) here.
 */
public class StatisticsReceiver extends BroadcastReceiver {

    public static final String ACTION_STATISTICS = "com.tortetro.cjg.action.STATISTICS";
    private static final long INTERVAL = 60 * 1000;

    /** Sets the alarm (setting it again replaces the earlier one) and starts the traffic statistics. */
    public static void scheduleAlarms(Context context) {
        context.startService(TrafficStaticService.getStartIntent(context));
        Intent intent = new Intent(context, StatisticsReceiver.class).setAction(ACTION_STATISTICS);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + INTERVAL,
                INTERVAL, pi);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_STATISTICS.equals(intent.getAction())) {
            context.startService(new Intent(context, LivenessService.class));
        }
    }
}
