package com.snail.statistic.log;

import android.util.Log;

import com.snail.util.HttpUtil;

/**
 * Logs the gateway's answer to the logout record.
 */
class LogoutCallback implements HttpUtil.HttpCallbackListener {

    @Override
    public void onSuccess(String response) {
        Log.d(SnailLog.TAG, "logout sent: " + response);
    }

    @Override
    public void onFailure(String msg, Throwable e) {
        Log.e(SnailLog.TAG, "logout not sent: " + msg);
    }
}
