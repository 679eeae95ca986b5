package com.snail.statistic.update;

import android.app.Activity;
import android.app.ProgressDialog;

import com.snail.util.HttpUtil;

/**
 * The download of a new version: its progress in the dialog; when done, the install dialog; when
 * it fails, the retry dialog.
 */
class DownloadProgressCallback implements HttpUtil.HttpDownloadListener {

    private final ProgressDialog progressDialog;
    private final Activity activity;
    private final String appPath;
    private final String appVersion;
    private final boolean isForce;
    private final UpdateListener l;

    DownloadProgressCallback(ProgressDialog progressDialog, Activity activity, String appPath, String appVersion,
            boolean isForce, UpdateListener l) {
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.appPath = appPath;
        this.appVersion = appVersion;
        this.isForce = isForce;
        this.l = l;
    }

    @Override
    public void onProgress(int percent) {
        progressDialog.setProgress(percent);
    }

    @Override
    public void onCompleted(String subpath) {
        progressDialog.dismiss();
        VersionUtil.showInstallDialog(activity, subpath, isForce);
    }

    @Override
    public void onFailure(String msg, Throwable e) {
        progressDialog.dismiss();
        VersionUtil.showRetryDownloadDialog(activity, appPath, appVersion, isForce, l);
    }
}
