package com.tortetro.cjg.download.core;

import android.net.Uri;

/**
 * The contract of the app's download table (DownloadProvider): its uris, its columns and the
 * status codes, which are the STATUS_* bits of DownloadManager.
 */
public final class Downloads {

    public static final String AUTHORITY = "com.tortetro.cjg.downloads";
    /** The downloads of this app. */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/my_downloads");
    /** Every row of the table, as the notification and the flow-free sync address them. */
    public static final Uri ALL_DOWNLOADS_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/all_downloads");

    public static final String TABLE = "downloads";
    public static final String _ID = "_id";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_APP_ID = "app_id";
    public static final String COLUMN_PACKAGE = "package";
    public static final String COLUMN_ICON_URL = "icon_url";
    public static final String COLUMN_VERSION_CODE = "version_code";
    public static final String COLUMN_VERSION_NAME = "version_name";
    public static final String COLUMN_LOCAL_URI = "local_uri";
    public static final String COLUMN_TOTAL_BYTES = "total_bytes";
    public static final String COLUMN_CURRENT_BYTES = "current_bytes";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_REASON = "reason";
    public static final String COLUMN_FLOW_FREE_STATE = "flow_free_state";
    public static final String COLUMN_LAST_MODIFICATION = "lastmod";
    /** The status last posted as a notification (DownloadNotificationHelper). */
    public static final String COLUMN_NOTIFICATION_EXTRAS = "notificationextras";
    /** 1: notified while running and when done; 0: not when done (hidden by the user). */
    public static final String COLUMN_VISIBILITY = "visibility";

    private Downloads() {
    }

    /** Whether a provider status code (DownloadInfo.mStatus) is a failure: 400 to 599. */
    public static boolean isStatusError(int status) {
        return status >= 400 && status < 600;
    }
}
