package com.snail.statistic.update;

import android.content.Context;

/**
 * Ends an update check for its listener: quietly, or with the message of a string key (its
 * fallback text when the app has no such string).
 */
final class UpdateFinisher {

    private UpdateFinisher() {
    }

    static void finish(Context context, UpdateListener l, String key, String fallback) {
        if (l instanceof CheckUpdateListener) {
            ((CheckUpdateListener) l).onCheckFinished();
        } else if (l instanceof ActiveCheckUpdateListener) {
            String msg = key == null ? null : VersionUtil.getLocalizedString(context, key);
            ((ActiveCheckUpdateListener) l).onCheckFinished(msg == null ? fallback : msg);
        }
    }
}
