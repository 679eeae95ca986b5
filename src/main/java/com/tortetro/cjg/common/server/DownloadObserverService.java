/*
 * Keeps a content observer on the download provider's URI for as long as the service lives.
 * onCreate registers a DownloadObserver that shares the DownloadHandler, then posts one message so
 * the handler runs once right away. onDestroy unregisters the observer and drops queued messages
 * with code 0.
 */
package com.tortetro.cjg.common.server;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.tortetro.cjg.download.core.DownloadProvider;

public class DownloadObserverService extends Service {

    /**
     * Message code given both to the observer and to the first message; onDestroy removes messages
     * by the literal 0, so the two match only while this stays 0.
     */
    private final int flags = 0;

    private Handler handler = new DownloadHandler(this);	// 观察者的内容变化通知接收者

    private DownloadObserver registerObserver = null;

    public DownloadObserverService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerObserver();
        handler.sendEmptyMessage(flags);	// the changes made before the observer was registered (the new row, a finished download) get their pass too
    }

    private void registerObserver(){	// 注册观察者
        registerObserver = new DownloadObserver(DownloadObserverService.this, handler, flags);	// 创建观察者
        // Passing true also matches URIs below CONTENT_URI, so changes to single rows notify the
        // observer too.
        getContentResolver().registerContentObserver(DownloadProvider.CONTENT_URI, true, registerObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册
        getContentResolver().unregisterContentObserver(registerObserver);
        if(handler != null)
            handler.removeMessages(0);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only when started.
        return null;
    }
}
