package com.snail.statistic.update;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Update" in the update dialog: update type 2 opens the store page at the app path, any other
 * downloads the new version.
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {

    private final int updateType;
    private final Activity activity;
    private final String appPath;
    private final boolean isForce;
    private final String appVersion;
    private final UpdateListener l;

    UpdateConfirmListener(int updateType, Activity activity, String appPath, boolean isForce, String appVersion,
            UpdateListener l) {
        this.updateType = updateType;
        this.activity = activity;
        this.appPath = appPath;
        this.isForce = isForce;
        this.appVersion = appVersion;
        this.l = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (updateType == 2) {
            VersionUtil.forwardToGooglePlay(activity, appPath);
            UpdateFinisher.finish(activity, l, null, null);
        } else {
            VersionUtil.downloadNewVersion(activity, appPath, appVersion, isForce, l);
        }
    }
}
