package com.tortetro.cjg.download.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * The system services that the download notifications use: the clock and the notification
 * manager, where a download's notification is posted under its row id.
 */
public class SystemFacade {

    private final NotificationManager mNotificationManager;

    public SystemFacade(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public void postNotification(long id, Notification notification) {
        mNotificationManager.notify((int) id, notification);
    }

    public void cancelNotification(long id) {
        mNotificationManager.cancel((int) id);
    }
}
