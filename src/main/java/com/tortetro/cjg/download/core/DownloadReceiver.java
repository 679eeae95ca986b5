package com.tortetro.cjg.download.core;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.tortetro.cjg.downloadmanager.GameManageActivity;
import com.tortetro.cjg.util.PackageInfoUtil;

/**
 * Takes the clicks on download notifications (DownloadNotificationHelper): the list opens the
 * game manager, a finished download opens its installer or, once installed, the game, and
 * dismissing a finished download's notification keeps it from coming back.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.DOWNLOAD_LIST".equals(action)) {
            Intent list = new Intent(context, GameManageActivity.class);
            list.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(list);
        } else if ("android.intent.action.ACTION_OPEN_APK".equals(action)) {
            String pkgName = intent.getStringExtra("download_pkg_name");
            Intent launch = pkgName == null ? null
                    : context.getPackageManager().getLaunchIntentForPackage(pkgName);
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
        } else if ("android.intent.action.DOWNLOAD_OPEN".equals(action)) {
            String localUri = localUri(context, intent.getData());
            if (localUri != null) {
                PackageInfoUtil.installApk(context, localUri);
            }
        } else if ("android.intent.action.DOWNLOAD_HIDE".equals(action) && intent.getData() != null) {
            ContentValues values = new ContentValues();
            values.put(Downloads.COLUMN_VISIBILITY, 0);
            context.getContentResolver().update(intent.getData(), values, null, null);
        }
    }

    private static String localUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        Cursor c = context.getContentResolver().query(
                ContentUris.withAppendedId(Downloads.ALL_DOWNLOADS_CONTENT_URI, ContentUris.parseId(uri)),
                new String[]{Downloads.COLUMN_LOCAL_URI}, null, null, null);
        if (c == null) {
            return null;
        }
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }
}
