package com.snail.util;

import android.content.Context;
import android.os.Build;

/**
 * Posts the network state with the device, channel, version, type, extra data and dPid on a worker
 * thread.
 */
class UpJavaNetWorkStateTask implements Runnable {

    private final Context context;
    private final String channel;
    private final String version;
    private final String type;
    private final String parmess;
    private final String dPid;
    private final String addressUrl;
    private final HttpUtil.HttpCallbackListener listener;

    UpJavaNetWorkStateTask(Context context, String channel, String version, String type, String parmess,
            String dPid, String addressUrl, HttpUtil.HttpCallbackListener listener) {
        this.context = context;
        this.channel = channel;
        this.version = version;
        this.type = type;
        this.parmess = parmess;
        this.dPid = dPid;
        this.addressUrl = addressUrl;
        this.listener = listener;
    }

    @Override
    public void run() {
        String params = "deviceType=" + Build.MODEL + "&networkState=" + SnailUtil.getNetWorkType(context)
                + "&channel=" + channel + "&version=" + version + "&type=" + type + "&parmess=" + parmess
                + "&dPid=" + dPid;
        HttpUtil.requestAndNotify(addressUrl, params, true, listener);
    }
}
