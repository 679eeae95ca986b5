package com.tortetro.cjg.common.server;

import android.app.Service;
import android.os.Handler;
import android.os.Message;

import com.tortetro.cjg.download.core.DownloadInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * DownloadObserverService's handler: on message 0 (the download table changed) it brings the
 * download notifications up to date, one pass at a time on a worker thread.
 */
class DownloadHandler extends Handler {

    private static final ExecutorService sWorker = Executors.newSingleThreadExecutor();

    private final Service mService;

    DownloadHandler(Service service) {
        mService = service;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            sWorker.execute(new Runnable() {
                @Override
                public void run() {
                    DownloadInfo.updateNotifications(mService.getApplicationContext());
                }
            });
        }
    }
}
