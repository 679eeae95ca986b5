package com.tortetro.cjg.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.download.core.Downloads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the screens do with downloads: start, pause, resume, restart and cancel a game's task,
 * read tasks as TaskInfo, count the running ones on the action bar and tell the user why a task
 * stopped.
 */
public class DownloadHelper {

    /** Bytes and time of the last speed sample of each task. */
    private static final Map<Long, long[]> sSpeedSamples = new HashMap<Long, long[]>();

    public static List<TaskInfo> getDownloadTasks(Context context, DownloadManager.Query query) {
        List<TaskInfo> tasks = new ArrayList<TaskInfo>();
        Cursor c = new DownloadManager(context).query(query);
        if (c == null) {
            return tasks;
        }
        try {
            while (c.moveToNext()) {
                tasks.add(toTaskInfo(c));
            }
        } finally {
            c.close();
        }
        return tasks;
    }

    /** type 1: the tasks whose status is one of the bits of value; type 2: the task with id value. */
    public static List<TaskInfo> getDownloadTasks(Context context, int type, int value) {
        DownloadManager.Query query = new DownloadManager.Query();
        if (type == 2) {
            query.setFilterById(value);
        } else {
            query.setFilterByStatus(value);
        }
        return getDownloadTasks(context, query);
    }

    private static TaskInfo toTaskInfo(Cursor c) {
        TaskInfo info = new TaskInfo();
        info.setTaskId(c.getLong(c.getColumnIndexOrThrow(Downloads._ID)));
        info.setAppId(c.getInt(c.getColumnIndexOrThrow(Downloads.COLUMN_APP_ID)));
        info.setAppLabel(c.getString(c.getColumnIndexOrThrow(Downloads.COLUMN_TITLE)));
        info.setAppPkgName(c.getString(c.getColumnIndexOrThrow(Downloads.COLUMN_PACKAGE)));
        info.setAppIconUrl(c.getString(c.getColumnIndexOrThrow(Downloads.COLUMN_ICON_URL)));
        info.setAppVersionCode(c.getInt(c.getColumnIndexOrThrow(Downloads.COLUMN_VERSION_CODE)));
        info.setAppVersionName(c.getString(c.getColumnIndexOrThrow(Downloads.COLUMN_VERSION_NAME)));
        info.setApkLocalUri(c.getString(c.getColumnIndexOrThrow(Downloads.COLUMN_LOCAL_URI)));
        long total = c.getLong(c.getColumnIndexOrThrow(Downloads.COLUMN_TOTAL_BYTES));
        long current = c.getLong(c.getColumnIndexOrThrow(Downloads.COLUMN_CURRENT_BYTES));
        info.setApkTotalSize(total);
        info.setDownloadedSize(current);
        info.setTaskPercent(total > 0 ? (int) (current * 100 / total) : 0);
        info.setDownloadState(c.getInt(c.getColumnIndexOrThrow(Downloads.COLUMN_STATUS)));
        info.setReason(c.getInt(c.getColumnIndexOrThrow(Downloads.COLUMN_REASON)));
        info.setFlowFreeState(c.getInt(c.getColumnIndexOrThrow(Downloads.COLUMN_FLOW_FREE_STATE)));
        return info;
    }

    /** The newest task of the package, or null. */
    public static TaskInfo getTaskInfoByPkgName(Context context, String pkgName) {
        for (TaskInfo info : getDownloadTasks(context, new DownloadManager.Query())) {
            if (pkgName != null && pkgName.equals(info.getAppPkgName())) {
                return info;
            }
        }
        return null;
    }

    /** The downloaded apk of the package's newest task (a file uri), or null. */
    public static java.net.URI getApkPathByPackageName(Context context, String pkgName) {
        TaskInfo info = getTaskInfoByPkgName(context, pkgName);
        if (info == null || info.getApkLocalUri() == null) {
            return null;
        }
        return java.net.URI.create(info.getApkLocalUri());
    }

    /**
     * Starts a task for the game and keeps its id in the AppInfo. A running or waiting task of
     * the same package is kept instead of a second one, unless force is set. False when the
     * task could not be added.
     */
    public static boolean startDownload(Context context, AppInfo appInfo, boolean force) {
        TaskInfo old = getTaskInfoByPkgName(context, appInfo.getPkgName());
        if (!force && old != null && (old.getDownloadState() & (DownloadManager.STATUS_PENDING
                | DownloadManager.STATUS_RUNNING)) != 0) {
            appInfo.setApkDownloadId(old.getTaskId());
            return true;
        }
        ContentValues values = new ContentValues();
        values.put(Downloads.COLUMN_URI, appInfo.getApkUrl());
        values.put(Downloads.COLUMN_TITLE, appInfo.getAppLabel());
        values.put(Downloads.COLUMN_APP_ID, appInfo.getAppId());
        values.put(Downloads.COLUMN_PACKAGE, appInfo.getPkgName());
        values.put(Downloads.COLUMN_ICON_URL, appInfo.getIconUrl());
        values.put(Downloads.COLUMN_VERSION_CODE, appInfo.getAppVersionCode());
        values.put(Downloads.COLUMN_VERSION_NAME, appInfo.getAppVersion());
        values.put(Downloads.COLUMN_TOTAL_BYTES, appInfo.getApkSize() > 0 ? appInfo.getApkSize() : -1);
        values.put(Downloads.COLUMN_FLOW_FREE_STATE, appInfo.getiFlowFree());
        long id = new DownloadManager(context).enqueue(values);
        if (id < 0) {
            return false;
        }
        appInfo.setApkDownloadId(id);
        appInfo.setDownloadState(DownloadManager.STATUS_PENDING);
        context.sendBroadcast(new android.content.Intent("android.intent.action.DOWNLOAD_START")
                .setPackage(context.getPackageName()));
        return true;
    }

    public static boolean pauseDownload(Context context, long taskId) {
        return new DownloadManager(context).pause(taskId);
    }

    public static boolean resumeDownload(Context context, long taskId) {
        return new DownloadManager(context).resume(taskId);
    }

    public static boolean restartDownload(Context context, long taskId) {
        return new DownloadManager(context).restart(taskId);
    }

    public static boolean cancelDownload(Context context, long taskId) {
        return new DownloadManager(context).remove(taskId) > 0;
    }

    /** Sets the speed text of the game from the bytes its task gained since the last call. */
    public static void calcDownloadSpeed(Context context, AppInfo appInfo, TaskInfo taskInfo) {
        long now = System.currentTimeMillis();
        long[] last;
        synchronized (sSpeedSamples) {
            last = sSpeedSamples.put(taskInfo.getTaskId(), new long[]{taskInfo.getDownloadedSize(), now});
        }
        if (taskInfo.getDownloadState() != DownloadManager.STATUS_RUNNING) {
            appInfo.setDownloadSpeed(android.text.format.Formatter.formatFileSize(context, 0));
            return;
        }
        if (last == null || now <= last[1]) {
            return;
        }
        long perSecond = Math.max(0, (taskInfo.getDownloadedSize() - last[0]) * 1000 / (now - last[1]));
        appInfo.setDownloadSpeed(android.text.format.Formatter.formatFileSize(context, perSecond));
    }

    /** Tells the user that the game's task failed; a pause by the user itself says nothing. */
    public static void handleMsgForPauseOrError(Context context, String label, int state, int reason) {
        if (state == DownloadManager.STATUS_FAILED) {
            Toast.makeText(context, label + " " + context.getString(R.string.download_state_fail),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the number of waiting, running and paused tasks on the view, hidden at 0. */
    public static void upgradeDownloadingCounts(Context context, TextView countView) {
        if (countView == null) {
            return;
        }
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING
                | DownloadManager.STATUS_PAUSED);
        int count = getDownloadTasks(context, query).size();
        countView.setText(String.valueOf(count));
        countView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
