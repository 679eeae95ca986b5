package com.tortetro.cjg.download.core;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the download table as the notifications read it. The row keeps the DownloadManager
 * status bits; mStatus holds the provider's own codes that the notifications switch on
 * (190 pending, 192 running, 193 paused, 200 done, 4xx failed).
 */
public class DownloadInfo {

    public long mId;
    public int mStatus;
    /** The status last posted as a notification, as a decimal string; null before the first. */
    public String mExtras;
    public String mTitle;
    public String mAppPkgName;
    public long mCurrentBytes;
    public long mTotalBytes;
    public long mTotalBytesDefault;
    public int mDestination;
    public long mLastMod;
    public int mVisibility;

    public Uri getAllDownloadsUri() {
        return ContentUris.withAppendedId(Downloads.ALL_DOWNLOADS_CONTENT_URI, mId);
    }

    /** The provider's status code for a row's DownloadManager status and reason. */
    static int toProviderStatus(int status, int reason) {
        switch (status) {
            case 1:
                return 190;
            case 2:
                return 192;
            case 4:
                return 193;
            case 8:
                return 200;
            default:
                // ERROR_UNKNOWN 1000 .. ERROR_HTTP_DATA_ERROR 1004 are 491 .. 495
                return reason >= 1000 && reason <= 1008 ? 491 + reason - 1000 : 491;
        }
    }

    static List<DownloadInfo> readAll(Context context) {
        List<DownloadInfo> infos = new ArrayList<DownloadInfo>();
        Cursor c = context.getContentResolver().query(Downloads.ALL_DOWNLOADS_CONTENT_URI, null, null, null,
                Downloads._ID);
        if (c == null) {
            return infos;
        }
        try {
            while (c.moveToNext()) {
                DownloadInfo info = new DownloadInfo();
                info.mId = c.getLong(c.getColumnIndexOrThrow(Downloads._ID));
                info.mStatus = toProviderStatus(c.getInt(c.getColumnIndexOrThrow(Downloads.COLUMN_STATUS)),
                        c.getInt(c.getColumnIndexOrThrow(Downloads.COLUMN_REASON)));
                info.mExtras = c.getString(c.getColumnIndexOrThrow(Downloads.COLUMN_NOTIFICATION_EXTRAS));
                info.mTitle = c.getString(c.getColumnIndexOrThrow(Downloads.COLUMN_TITLE));
                info.mAppPkgName = c.getString(c.getColumnIndexOrThrow(Downloads.COLUMN_PACKAGE));
                info.mCurrentBytes = c.getLong(c.getColumnIndexOrThrow(Downloads.COLUMN_CURRENT_BYTES));
                info.mTotalBytes = c.getLong(c.getColumnIndexOrThrow(Downloads.COLUMN_TOTAL_BYTES));
                info.mTotalBytesDefault = info.mTotalBytes;
                info.mLastMod = c.getLong(c.getColumnIndexOrThrow(Downloads.COLUMN_LAST_MODIFICATION));
                info.mVisibility = c.getInt(c.getColumnIndexOrThrow(Downloads.COLUMN_VISIBILITY));
                infos.add(info);
            }
        } finally {
            c.close();
        }
        return infos;
    }

    /**
     * Posts the notification of every download from the table as it stands. Blocks a second
     * between downloads, so callers run it off the main thread.
     */
    public static void updateNotifications(Context context) {
        new DownloadNotificationHelper(context, new SystemFacade(context))
                .updateNotification(context, readAll(context));
    }
}
