package com.tortetro.mobilesdk.aas.ui;

import android.text.TextUtils;
import android.view.View;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.open.ResetPwdListener;
import com.tortetro.sdkcore.util.SnailUtil;

/**
 * Sends the reset code to the phone bound to the typed account and starts the countdown.
 */
final class GetCodeClickListener implements View.OnClickListener {
    private final ResetPwdActivity activity;

    GetCodeClickListener(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String account = activity.accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            SnailUtil.showToast(activity.getString(SnailUtil.getResId(activity,
                    "snail_sdk_account_not_null", "string")));
            return;
        }
        activity.showProgress();
        activity.dispatcher.queryPassPortMobile(account, new ResetPwdListener() {

            @Override
            public void result(int what) {
                activity.dismissProgress();
                if (what == 0) {
                    ResetPwdActivity.presetAccount = account;
                    activity.getCodeButton.setVisibility(View.GONE);
                    activity.getCodeTimerText.setVisibility(View.VISIBLE);
                    int seconds = SnailData.getInstance().getSmsTimeout();
                    activity.getCodeTimerText.setText(String.format(activity.countdownFormat, seconds));
                    ResetPwdActivity.timerTask.isRun = true;
                    ResetPwdActivity.timerTask.startTimer(seconds);
                }
            }
        });
    }
}
