/*
 * Posts and updates status-bar notifications for downloads through a SystemFacade.
 * updateNotification makes two passes over the same collection. The first reuses or creates a
 * builder per download id from the static builderMap, then picks ticker and content text from the
 * status. For statuses 190 and 192 it also adds progress. It then posts the notification and
 * records the posted status in the provider's "notificationextras" column and in mExtras, so an
 * unchanged status is skipped on the next call. The second pass posts a separate completion
 * notification, under the same id, for each download with status of at least 200 and visibility 1.
 * Because the first pass sleeps one second between downloads, one call blocks for about a second
 * per download after the first.
 */
package com.tortetro.cjg.download.core;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.tortetro.cjg.R;
import com.tortetro.cjg.util.ApkInstaller;
import com.tortetro.cjg.util.PackageInfoUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DownloadNotificationHelper {
    private volatile Context mContext;
    private SystemFacade mSystemFacade;

    /**
     * Keyed by download id and shared by every instance; keeping the builder keeps its start time
     * and content intent across updates. An entry is dropped only when a status-200 notification
     * is cancelled below. The 3 is an initial capacity, not a limit.
     */
    public static Map<Long, NotificationCompat.Builder> builderMap = new HashMap<Long, NotificationCompat.Builder>(3);

    DownloadNotificationHelper(Context ctx, SystemFacade systemFacade) {
        mContext = ctx;
        mSystemFacade = systemFacade;
    }

    /**
     * Updates the notifications for active and completed downloads.
     */
    public void updateNotification(Context context, Collection<DownloadInfo> allDownloads) {
        // The active pass runs first, so a completion notification posted by the second pass comes
        // after whatever the first pass did for the same id.
        updateActiveNotification(allDownloads);
        updateCompletedNotification(allDownloads);
    }

    private void updateActiveNotification(Collection<DownloadInfo> allDownloads) {

        if (!allDownloads.isEmpty()) {
            // The array copy gives the loop an index, which it uses to skip the sleep after the
            // last entry.
            DownloadInfo[] downloadInfoArray = new DownloadInfo[allDownloads.size()];
            allDownloads.toArray(downloadInfoArray);
            // Looked up once per call and used for every download in this pass.
            boolean autoInstallAvailable = ApkInstaller.isAutoInstallAvailable(mContext);

            for (int i = 0; i < downloadInfoArray.length; i++) {
                DownloadInfo download = downloadInfoArray[i];
                if (download == null) continue;

                final int status = download.mStatus;
                int lastNotification = -1;
                try {
                    // mExtras holds the last posted status as text. A null or non-numeric value
                    // makes parseInt throw, which leaves -1, meaning nothing has been posted yet.
                    lastNotification = Integer.parseInt(download.mExtras);
                } catch (NumberFormatException nfe) {
                    lastNotification = -1;
                }

                // only pending, running or changed downloads are (re)posted
                if (status != 190 && status != 192 && lastNotification == status) {
                    // For example, status 193 with mExtras "193" is skipped, while 192 is reposted
                    // on every call so its progress stays current.
                    continue;
                }

                int tickerId = -1;

                NotificationCompat.Builder builder = builderMap.get(download.mId);
                // Title, start time and the list content intent are set only when the builder is
                // first created, so a title that arrives later is not shown in the title line.
                if (builder == null) {
                    builder = new NotificationCompat.Builder(mContext);
                    builder.setSmallIcon(R.drawable.logo);
                    builder.setOngoing(true);
                    builder.setWhen(mSystemFacade.currentTimeMillis());
                    //意思是把apk的名称作为通知的标题，但如果没有拿到apk的名称，就只能写“-”了
                    builder.setContentTitle(download.mTitle == null ? "-" : download.mTitle);

                    Intent intent = new Intent("android.intent.action.DOWNLOAD_LIST");
                    intent.setClassName(mContext.getPackageName(), DownloadReceiver.class.getName());
                    intent.setData(download.getAllDownloadsUri());

                    builder.setContentIntent(PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                    builderMap.put(download.mId, builder);
                }

                int contentId = -1;
                boolean needAutoInstall = false;
                switch (status) {
                    case 192:
                        builder.setOngoing(true);
                        // The ticker depends on the previously posted status. For example, a
                        // previous 193 followed by 192 gives the continue text, and a previous 190
                        // with zero bytes gives the start text. A previous status matching none of
                        // these leaves tickerId at -1.
                        if (Downloads.isStatusError(lastNotification)) {
                            tickerId = R.string.notification_download_ticker_redownload;//重新下载
                        } else if (lastNotification == 193
                                || lastNotification == 194
                                || lastNotification == 195
                                || lastNotification == 196
                                || (lastNotification == 190 && download.mCurrentBytes > 0)) {
                            tickerId = R.string.notification_download_ticker_continue;//继续下载
                        } else if (lastNotification == -1 || lastNotification == 190) {
                            tickerId = R.string.notification_download_ticker_start;//开始下载
                        }
                        contentId = R.string.notification_download_state_running;
                        break;
                    case 190:
                        builder.setOngoing(true);
                        tickerId = R.string.notification_download_ticker_pending;//等待下载
                        contentId = R.string.notification_download_state_pending;
                        break;
                    case 193:
                    case 194:
                    case 195:
                    case 196:
                        builder.setOngoing(false);
                        tickerId = R.string.notification_download_ticker_pause;//暂停下载
                        contentId = R.string.notification_download_state_pausing;
                        break;
                    case 200: //已经下载完成，但尚未安装
                        builder.setOngoing(false);
                        if (!autoInstallAvailable) {
                            //已经下载完成，请点击此处安装
                            tickerId = R.string.notification_download_ticker_success;
                            contentId = R.string.notification_download_state_success;
                        } else {
                            // needAutoInstall is true only if the last posted status was 201 and
                            // the package is now found installed. Whenever auto-install is
                            // available, the content intent is replaced by the open-apk broadcast,
                            // whether or not the package was found.
                            needAutoInstall = lastNotification == 201
                                    && PackageInfoUtil.getPackageInfoByName(mContext, download.mAppPkgName) != null;
                            if (needAutoInstall) {
                                tickerId = R.string.notification_download_ticker_installed;//已经安装
                                contentId = R.string.notification_download_state_installed;
                            }
                            buildInstalledCompletedNotification(download, builder);
                        }
                        break;
                    case 201: //等待安装
                        tickerId = R.string.notification_download_ticker_installing;
                        contentId = R.string.installing;
                        break;
                    default:
                        builder.setOngoing(false);
                        tickerId = R.string.notification_download_ticker_fail;
                        // Status 492 replaces the generic failure ticker with the file-not-found
                        // message; the content text stays the generic failure text.
                        if (status == 492) {
                            tickerId = R.string.error_msg_download_file_not_found;
                        }
                        contentId = R.string.notification_download_state_fail;
                        break;
                }
                // The ticker resource is a format string filled with the title, or "-". When
                // tickerId stays -1, the reused builder keeps its previous ticker.
                if (tickerId != -1) {
                    String tickerPlaceHolder = mContext.getResources().getString(tickerId);
                    builder.setTicker(String.format(tickerPlaceHolder, download.mTitle == null ? "-" : download.mTitle));
                }
                if (contentId != -1) {
                    builder.setContentText(mContext.getString(contentId));
                }

                // Add the progress bar to the notification if it's still being
                // downloaded.
                if (status == 190 || status == 192) {
                    long max = download.mTotalBytes;
                    // A total of -1 falls back to mTotalBytesDefault. The bar is indeterminate
                    // only if that default is also -1.
                    if (max == -1) {
                        max = download.mTotalBytesDefault;
                    }

                    if (status == 190) {
                        //The boolean parameter is used to show the progress in an indeterminate style
                        builder.setProgress(0, 0, true);//等待下载时，进度条就是要显示为不确定的情况，走走停停的绿色小条条
                    } else {
                        builder.setProgress((int) max, (int) download.mCurrentBytes,
                                max == -1);
                    }
                    // The label is null when the total is zero or negative, which clears the
                    // content info.
                    builder.setContentInfo(DownloadNotificationHelper.buildPercentageLabel(mContext, max, download.mCurrentBytes));
                } else {
                    // Because builders are reused, the progress bar and content info must be
                    // cleared explicitly once a download leaves 190 or 192.
                    builder.setProgress(0, 0, false);
                    builder.setContentInfo(null);
                }
                mSystemFacade.postNotification(download.mId, builder.build());

                // Persisting the status both in the provider and in memory is what lets the skip
                // check at the top of the loop suppress an unchanged repost.
                if (lastNotification != status) {
                    ContentValues cvs = new ContentValues();
                    cvs.put("notificationextras", status);
                    mContext.getContentResolver().update(download.getAllDownloadsUri(), cvs, null, null);
                    download.mExtras = String.valueOf(status);
                }

                // && binds tighter than ||, so this reads as status 200 and (no auto-install, or
                // auto-install without needAutoInstall).
                if (!autoInstallAvailable && status == 200
                        || autoInstallAvailable && status == 200 && !needAutoInstall) {
                    mSystemFacade.cancelNotification(download.mId); //cancel notification of the downloaded item
                    builderMap.remove(download.mId); //remove downloadNotificationId:builder pair from the map
                }

                // The pause falls between posts only; an interrupt is ignored and the loop simply
                // continues.
                if (i != downloadInfoArray.length - 1) { //not the last notification
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {

                    }
                }
            }
        }
    }

    private void buildInstalledCompletedNotification(DownloadInfo download, NotificationCompat.Builder builder) {
        Intent armInstallIntent = new Intent("android.intent.action.ACTION_OPEN_APK");
        armInstallIntent.setClassName(mContext.getPackageName(), DownloadReceiver.class.getName());
        armInstallIntent.putExtra("extra_download_id", download.mId);
        armInstallIntent.putExtra("download_pkg_name", download.mAppPkgName);
        // Using the download id as the request code gives each download its own PendingIntent, so
        // FLAG_UPDATE_CURRENT refreshes only that download's extras.
        PendingIntent armInstallPendingIntent = PendingIntent.getBroadcast(mContext, (int) download.mId, armInstallIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(armInstallPendingIntent);
    }

    /**
     * Updates the appropriate individual notifications for the downloads that should have one.
     */
    private void updateCompletedNotification(Collection<DownloadInfo> allDownloads) {
        // Runs over every download, including ones the first pass just handled or cancelled.
        for (DownloadInfo download : allDownloads) {
            if (isCompleteAndVisible(download)) {
                notificationForCompletedDownload(download.mId, download.mTitle,
                        download.mStatus, download.mDestination, download.mLastMod);
            }
        }
    }

    /**
     * Updates the notification(s) being shown for completed downloads.
     */
    void notificationForCompletedDownload(long downloadId,
                                          String title, int status, int destination, long timeStamp) {
        String caption;
        Intent intent;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
        // An empty title is treated the same as null and replaced by the unknown-title string.
        if (title == null || title.length() == 0) {
            title = mContext.getResources().getString(R.string.download_unknown_title);
        }
        Uri contentUri = ContentUris.withAppendedId(Downloads.ALL_DOWNLOADS_CONTENT_URI, downloadId);
        if (Downloads.isStatusError(status)) {
            caption = mContext.getResources().getString(R.string.notification_download_failed);
            intent = new Intent("android.intent.action.DOWNLOAD_LIST");
        } else {
            caption = mContext.getResources().getString(R.string.notification_download_complete);
            // A successful download with a non-zero destination opens on tap; destination 0 and
            // any error status open the list instead.
            if (destination != 0) {
                intent = new Intent("android.intent.action.DOWNLOAD_OPEN");
            } else {
                intent = new Intent("android.intent.action.DOWNLOAD_LIST");
            }
        }
        intent.setClassName(mContext.getPackageName(), DownloadReceiver.class.getName());
        intent.setData(contentUri);

        builder.setWhen(timeStamp);
        builder.setContentTitle(title);
        builder.setContentText(caption);
        builder.setContentIntent(PendingIntent.getBroadcast(mContext, 0, intent, 0));

        intent = new Intent("android.intent.action.DOWNLOAD_HIDE");
        intent.setClassName(mContext.getPackageName(), DownloadReceiver.class.getName());
        intent.setData(contentUri);

        // The content and delete PendingIntents both use request code 0 and flags 0; their
        // different actions keep them apart. The delete intent sends DOWNLOAD_HIDE when the user
        // dismisses the notification.
        builder.setDeleteIntent(PendingIntent.getBroadcast(mContext, 0, intent, 0));

        mSystemFacade.postNotification(downloadId, builder.getNotification());
    }

    /**
     * Helper function to check if a notification should be shown for this downloadInfo.
     */
    private boolean isActiveAndVisible(DownloadInfo downloadInfo) {
        return 100 <= downloadInfo.mStatus && downloadInfo.mStatus < 200
                && downloadInfo.mVisibility != 2;
    }

    /**
     * Helper function to check if this downloadInfo needs a completion notification.
     */
    private boolean isCompleteAndVisible(DownloadInfo downloadInfo) {
        // Any status of 200 or more qualifies, failure codes such as 492 included, but only with
        // visibility exactly 1.
        return downloadInfo.mStatus >= 200
                && downloadInfo.mVisibility == 1;
    }

    private static String buildPercentageLabel(Context context, long totalBytes,
                                               long currentBytes) {
        // Guards the division below against a zero total and skips unknown sizes.
        if (totalBytes <= 0) {
            return null;
        }
        // The product is computed in long. For example, 2,500,000 of 10,000,000 bytes gives
        // 250,000,000 / 10,000,000 = 25, and integer division rounds 99.9 down to 99.
        final int percent = (int) ((currentBytes * 100) / totalBytes);
        return context.getString(R.string.download_percent, percent);
    }
}
