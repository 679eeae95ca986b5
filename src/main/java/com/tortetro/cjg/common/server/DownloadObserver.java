package com.tortetro.cjg.common.server;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the download table for DownloadObserverService and tells its handler, under the
 * message code it was given, that the table changed; changes that come in before the handler
 * ran are told once.
 */
class DownloadObserver extends ContentObserver {

    private final Handler mHandler;
    private final int mWhat;

    DownloadObserver(Context context, Handler handler, int what) {
        super(handler);
        mHandler = handler;
        mWhat = what;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (!mHandler.hasMessages(mWhat)) {
            mHandler.sendEmptyMessage(mWhat);
        }
    }
}
