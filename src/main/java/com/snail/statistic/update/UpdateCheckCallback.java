package com.snail.statistic.update;

import android.app.Activity;

import com.snail.util.HttpUtil;

/**
 * The answer of the version server: parsed into the update dialog, or the check ends.
 */
class UpdateCheckCallback implements HttpUtil.HttpCallbackListener {

    private final Activity activity;
    private final UpdateListener l;

    UpdateCheckCallback(Activity activity, UpdateListener l) {
        this.activity = activity;
        this.l = l;
    }

    @Override
    public void onSuccess(String response) {
        VersionUtil.parseVersionResponse(activity, response, l);
    }

    @Override
    public void onFailure(String msg, Throwable e) {
        UpdateFinisher.finish(activity, l, "snail_sdk_unknownerror", "出现未知异常");
    }
}
