package com.snail.statistic.register;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.snail.statistics.SnailStatistics;

/**
 * The app's own usage events (first start, resume, pause with the time spent), sent at once
 * through SnailStatistics to the address in the string resource user_def_stat_url.
 */
public class UserDefHttpUtil {
    private static final String PREFS = "user_def_stat";
    private static final String KEY_RESUME_TIME = "resume_time";

    public static void event(Context context, String eventId, String channelId, String account, String appId) {
        send(context, "event", eventId, channelId, account, appId, "", 0);
    }

    public static void resume(Context context, String channelId, String account, String appId, String extra) {
        prefs(context).edit().putLong(KEY_RESUME_TIME, System.currentTimeMillis()).apply();
        send(context, "resume", "", channelId, account, appId, extra, 0);
    }

    /**
     * Sends the seconds since the last resume (0 when there was none).
     */
    public static void pause(Context context, String channelId, String account, String appId, String extra) {
        long resumeTime = prefs(context).getLong(KEY_RESUME_TIME, 0);
        long duration = resumeTime > 0 ? (System.currentTimeMillis() - resumeTime) / 1000 : 0;
        prefs(context).edit().remove(KEY_RESUME_TIME).apply();
        send(context, "pause", "", channelId, account, appId, extra, duration);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void send(Context context, String act, String eventId, String channelId, String account,
                             String appId, String extra, long duration) {
        int resId = context.getResources().getIdentifier("user_def_stat_url", "string", context.getPackageName());
        if (resId == 0) {
            return;
        }
        String base = context.getString(resId);
        if (TextUtils.isEmpty(base)) {
            return;
        }
        String url = Uri.parse(base).buildUpon()
                .appendQueryParameter("act", act)
                .appendQueryParameter("event_id", eventId)
                .appendQueryParameter("channel_id", channelId == null ? "" : channelId)
                .appendQueryParameter("account", account == null ? "" : account)
                .appendQueryParameter("app_id", appId)
                .appendQueryParameter("extra", extra == null ? "" : extra)
                .appendQueryParameter("duration", String.valueOf(duration))
                .appendQueryParameter("time", String.valueOf(System.currentTimeMillis()))
                .build().toString();
        SnailStatistics.commitOneEvent(context, url, true);
    }
}
