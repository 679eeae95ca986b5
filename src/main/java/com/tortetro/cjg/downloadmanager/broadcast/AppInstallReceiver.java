/*
 * Keeps a content-provider table of installed apps in step with package broadcasts, and reports
 * each change to statistics and the server. On an add, it looks up this app's download task for
 * the package, inserts a row built by insertDb, reports the install and may delete the downloaded
 * APK. A removal that carries the replacing extra is handled as an update: downloads are paused if
 * the package is this app; otherwise the row is updated or inserted, depending on what
 * queryPackage finds. A removal without that extra deletes the row. Two instance flags carry the
 * choice between these branches.
 */
package com.tortetro.cjg.downloadmanager.broadcast;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.tortetro.cjg.common.model.TaskInfo;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.download.DownloadManager;
import com.tortetro.cjg.downloadmanager.db.MyGameProvider;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.cjg.util.StaticsUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.URI;
import java.util.List;

public class AppInstallReceiver extends BroadcastReceiver {

    public static final String TAG = AppInstallReceiver.class.getSimpleName();
    private boolean isDelete = false;
    private boolean isReplaced = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The data string has the form "package:<name>", so index 1 of the split is the bare name;
        // for example, "package:com.a.b" gives "com.a.b".
        String pkgName = intent.getDataString().split(":")[1];
        ContentResolver resolver = context.getContentResolver();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            TaskInfo taskInfo = DownloadHelper.getTaskInfoByPkgName(context, pkgName);
            // An added package with no matching download task ends all handling here, so the flag
            // checks below never run for it.
            if (taskInfo == null) {
                return;
            }

            resolver.insert(MyGameProvider.INSTALL_URI, insertDb(taskInfo));

            // 统计安装成功
            StaticsUtils.installSuccess(context, taskInfo.getAppId());
            // 安装成功事件
            MobclickAgent.onEvent(context, "install_success");

            // 服务器端报告用户安装状态
            StaticsUtils.serverDownloadStatus(GlobalVar.getInstance(), String.valueOf(taskInfo.getAppId()), String.valueOf(2));

            // The preference defaults to false, so the APK file is kept unless deletion was
            // switched on.
            SharedPreferencesHelper preferences = new SharedPreferencesHelper();
            // 删除安装包文件
            boolean isDelPackage = (Boolean) preferences.getValue("delete_pac",
                    false);
            if (isDelPackage) {
                deleteApkByPackageName(context, pkgName.trim());
            }
        }
        // Neither flag is reset inside onReceive, so once set they keep their value for the life
        // of this receiver instance.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            isDelete = true;
        }
        // For any action other than PACKAGE_REPLACED, a true EXTRA_REPLACING marks this broadcast
        // as part of a reinstall rather than a plain removal.
        if (!intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                isReplaced = true;
            }

        }// 覆盖更新删除
        // A removal that is part of a reinstall refreshes the stored row instead of deleting it.
        if (isDelete && isReplaced) {
            // 是否是更新了本应用，是则暂停下载任务
            if (pkgName.equals(context.getPackageName())) {
                // Returning here skips the table and statistics work for this app's own package.
                pauseTask(context);
                return;
            }

            // 查询该包名记录的apkId，不存在返回0
            int i = queryPackage(context, pkgName);
            TaskInfo taskInfo = DownloadHelper.getTaskInfoByPkgName(context, pkgName);
            // An apkId of 0 from queryPackage means no row, so an existing row is updated by
            // package name, a missing one is inserted, and nothing changes when there is no task.
            if (i != 0 && taskInfo != null) {
                String[] str = {pkgName};
                resolver.update(MyGameProvider.INSTALL_URI, update(taskInfo), "apkPkgName=?", str);
                // 服务器端报告用户安装状态
                StaticsUtils.serverDownloadStatus(context,
                        String.valueOf(taskInfo.getAppId()), String.valueOf(4));
            } else if (i == 0 && taskInfo != null) {
                resolver.insert(MyGameProvider.INSTALL_URI, insertDb(taskInfo));
                // 服务器端报告用户安装状态
                StaticsUtils.serverDownloadStatus(context,
                        String.valueOf(taskInfo.getAppId()), String.valueOf(4));
            }
            SharedPreferencesHelper preferences = new SharedPreferencesHelper();
            // 删除安装包文件
            boolean isDelPackage = (Boolean) preferences.getValue("delete_pac",
                    false);
            if (isDelPackage) {
                deleteApkByPackageName(context, pkgName.trim());
            }
        }
        // A plain removal deletes the row only when queryPackage returned a non-zero apkId;
        // unInstall is given that stored apkId rather than the task's id.
        if (isDelete && !isReplaced) {
            int i = queryPackage(context, pkgName);
            if (i != 0) {
                String[] str = {pkgName};
                resolver.delete(MyGameProvider.INSTALL_URI, "apkPkgName=?", str);
                // 服务器端报告用户安装状态
                TaskInfo taskInfo = DownloadHelper.getTaskInfoByPkgName(context, pkgName);
                if (taskInfo != null) {
                    StaticsUtils.unInstall(context, String.valueOf(i));
                    StaticsUtils.serverDownloadStatus(GlobalVar.getInstance(),
                            String.valueOf(taskInfo.getAppId()), String.valueOf(3));
                }
            }
        }

    }

    /**
     * Fetches the download tasks whose status filter is 7 and pauses each one by its task id.
     */
    private void pauseTask(Context context) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterByStatus(7);

        List<TaskInfo> itemInfos = DownloadHelper.getDownloadTasks(context,
                query);

        for (TaskInfo download : itemInfos) {
            DownloadHelper.pauseDownload(context, download.getTaskId());

        }
    }

    /**
     * 新增记录
     */
    private ContentValues insertDb(TaskInfo taskInfo) {
        // Builds a full row from the task, including the package name used as the lookup key
        // elsewhere; isUpdate is always written as 0.
        ContentValues values = new ContentValues();

        values.put("apkPkgName", taskInfo.getAppPkgName());
        values.put("apkId", taskInfo.getAppId());
        values.put("apkSize", taskInfo.getApkTotalSize());
        values.put("apkLabel", taskInfo.getAppLabel());
        values.put("iconUrl", taskInfo.getAppIconUrl());
        values.put("apkVersionCode", taskInfo.getAppVersionCode());
        values.put("apkVersionName", taskInfo.getAppVersionName());
        values.put("isUpdate", 0);
        values.put("flowfree", taskInfo.getFlowFreeState());

        return values;
    }

    /**
     * 更新记录
     */
    private ContentValues update(TaskInfo taskInfo) {
        // Holds the same columns as insertDb minus apkPkgName, because the caller selects the row
        // by that name.
        ContentValues values = new ContentValues();

        values.put("apkId", taskInfo.getAppId());
        values.put("apkSize", taskInfo.getApkTotalSize());
        values.put("apkLabel", taskInfo.getAppLabel());
        values.put("iconUrl", taskInfo.getAppIconUrl());
        values.put("apkVersionCode", taskInfo.getAppVersionCode());
        values.put("apkVersionName", taskInfo.getAppVersionName());
        values.put("isUpdate", 0);
        values.put("flowfree", taskInfo.getFlowFreeState());

        return values;
    }

    /**
     * 安装完成后删除下载的程序安装包
     */
    private void deleteApkByPackageName(Context context, String packageName) {
        // Nothing is deleted when the path lookup returns null or the file is already gone; the
        // result of delete is not checked.
        URI apkPath = DownloadHelper.getApkPathByPackageName(context,
                packageName);

        if (apkPath != null) {
            File file = new File(apkPath);

            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Returns the apkId of the first row stored for the package name, or 0 when the cursor is null
     * or empty, so a stored id of 0 reads the same as no row.
     */
    public static int queryPackage(Context context, String name) {
        String[] strArray = {"apkId"};

        Cursor cursor = context.getContentResolver().query(
                MyGameProvider.INSTALL_URI, strArray,
                "apkPkgName= ?", new String[]{name}, null);
        if (cursor == null) {
            return 0;
        }
        int apkId = 0;
        // Only the first column, apkId, is read because the projection asks for nothing else.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            apkId = cursor.getInt(0);
        }
        cursor.close();
        return apkId;

    }
}
