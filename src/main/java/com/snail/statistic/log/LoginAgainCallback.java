package com.snail.statistic.log;

import android.util.Log;

import com.snail.util.HttpUtil;

/**
 * Logs the gateway's answer to the login again record.
 */
class LoginAgainCallback implements HttpUtil.HttpCallbackListener {

    @Override
    public void onSuccess(String response) {
        Log.d(SnailLog.TAG, "login again sent: " + response);
    }

    @Override
    public void onFailure(String msg, Throwable e) {
        Log.e(SnailLog.TAG, "login again not sent: " + msg);
    }
}
