package com.snail.statistic.log;

import android.util.Log;

import com.snail.util.HttpUtil;

/**
 * Logs the gateway's answer to the load resource record.
 */
class LoadResourceCallback implements HttpUtil.HttpCallbackListener {

    @Override
    public void onSuccess(String response) {
        Log.d(SnailLog.TAG, "load resource sent: " + response);
    }

    @Override
    public void onFailure(String msg, Throwable e) {
        Log.e(SnailLog.TAG, "load resource not sent: " + msg);
    }
}
