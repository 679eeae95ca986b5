package com.snail.statistic.log;

import android.util.Log;

import com.snail.util.HttpUtil;

/**
 * Logs the gateway's answer to the offline record.
 */
class OffLineCallback implements HttpUtil.HttpCallbackListener {

    @Override
    public void onSuccess(String response) {
        Log.d(SnailLog.TAG, "offline sent: " + response);
    }

    @Override
    public void onFailure(String msg, Throwable e) {
        Log.e(SnailLog.TAG, "offline not sent: " + msg);
    }
}
