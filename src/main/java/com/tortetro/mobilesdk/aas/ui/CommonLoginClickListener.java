package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

import com.tortetro.sdkcore.util.SnailUtil;

/**
 * Account login: once the terms are accepted, opens the account/password screen.
 */
final class CommonLoginClickListener implements View.OnClickListener {
    private final LaunchActivity activity;

    CommonLoginClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.termsCheckbox.isChecked()) {
            SnailUtil.showToast(activity.getString(SnailUtil.getResId(activity,
                    "snail_sdk_read_agreement_frist", "string")));
            return;
        }
        activity.loginType = 0;
        LoginActivity.actionStartForResult(activity, 1142);
    }
}
