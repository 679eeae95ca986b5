/*
 * A thin static layer over TCAgent: each method forwards its arguments unchanged and keeps no
 * state or checks of its own. onResume and onPause take an Activity so they can be paired with
 * that Activity's lifecycle callbacks.
 */
package com.snail.statistic.data;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

/**
 * 数据统计入口，包装TalkingData
 */

public class SnailData {
    public static void init(Context context) {
        TCAgent.init(context);
    }
    public static void onResume(Activity activity) {
        TCAgent.onResume(activity);
    }
    public static void onPause(Activity activity) {
        TCAgent.onPause(activity);
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        TCAgent.setReportUncaughtExceptions(enabled);
    }

    public static void onEvent(Context context, String eventId) {
        TCAgent.onEvent(context, eventId);
    }
    public static void onEvent(Context context, String eventId, String eventLabel) {
        TCAgent.onEvent(context, eventId, eventLabel);
    }
    /**
     * params is a raw Map and is handed to TCAgent without being copied or checked.
     */
    public static void onEvent(Context context, String eventId, String eventLabel, Map params){
        TCAgent.onEvent(context, eventId, eventLabel, params);
    }
    public static void onError(Context context, Throwable e){
        TCAgent.onError(context, e);
    }
}
