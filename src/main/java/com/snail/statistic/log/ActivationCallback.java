package com.snail.statistic.log;

import android.util.Log;

import com.snail.util.HttpUtil;

/**
 * Logs the gateway's answer to the activation record.
 */
class ActivationCallback implements HttpUtil.HttpCallbackListener {

    @Override
    public void onSuccess(String response) {
        Log.d(SnailLog.TAG, "activation sent: " + response);
    }

    @Override
    public void onFailure(String msg, Throwable e) {
        Log.e(SnailLog.TAG, "activation not sent: " + msg);
    }
}
