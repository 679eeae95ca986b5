package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

import com.tortetro.sdkcore.util.SnailUtil;

/**
 * One-key login: once the terms are accepted, logs in with what is saved on the device (or
 * registers a random account when nothing is).
 */
final class OneKeyLoginClickListener implements View.OnClickListener {
    private final LaunchActivity activity;

    OneKeyLoginClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.termsCheckbox.isChecked()) {
            SnailUtil.showToast(activity.getString(SnailUtil.getResId(activity,
                    "snail_sdk_read_agreement_frist", "string")));
            return;
        }
        activity.loginType = 1;
        activity.login2();
    }
}
