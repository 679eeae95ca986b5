package com.snail.statistic.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * "Install" in the install dialog: the package installer opens the downloaded file.
 */
class InstallClickListener implements DialogInterface.OnClickListener {

    private final String downloadPath;
    private final Activity activity;

    InstallClickListener(String downloadPath, Activity activity) {
        this.downloadPath = downloadPath;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(downloadPath)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, VersionUtil.INSTALL_APK);
    }
}
