package com.snail.statistic.update;

import android.content.DialogInterface;

import com.snail.util.HttpUtil;

/**
 * The progress dialog went away: a download still running stops.
 */
class DownloadDismissListener implements DialogInterface.OnDismissListener {

    private final HttpUtil.DownloadTask downloadTask;
    private final UpdateListener l;

    DownloadDismissListener(HttpUtil.DownloadTask downloadTask, UpdateListener l) {
        this.downloadTask = downloadTask;
        this.l = l;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (downloadTask != null) {
            downloadTask.interrupt();
        }
    }
}
