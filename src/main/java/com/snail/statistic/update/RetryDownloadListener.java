package com.snail.statistic.update;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Try again" in the retry dialog: the download starts again.
 */
class RetryDownloadListener implements DialogInterface.OnClickListener {

    private final Activity activity;
    private final String downloadPath;
    private final String appVersion;
    private final boolean isForce;
    private final UpdateListener l;

    RetryDownloadListener(Activity activity, String downloadPath, String appVersion, boolean isForce, UpdateListener l) {
        this.activity = activity;
        this.downloadPath = downloadPath;
        this.appVersion = appVersion;
        this.isForce = isForce;
        this.l = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        VersionUtil.downloadNewVersion(activity, downloadPath, appVersion, isForce, l);
    }
}
