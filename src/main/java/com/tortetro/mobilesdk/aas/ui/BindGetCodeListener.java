package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.open.BindCallbackListener;
import com.tortetro.sdkcore.util.SnailUtil;

/**
 * Sends the bind code to the typed phone number (code 4 when sent) and starts the countdown.
 */
final class BindGetCodeListener implements View.OnClickListener {
    private final BindAccountActivity activity;

    BindGetCodeListener(BindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String phone = activity.accountInput.getText().toString().trim();
        if (!phone.matches("^1\\d{10}$")) {
            SnailUtil.showToast(activity.getString(SnailUtil.getResId(activity,
                    "snail_sdk_phonenumber_is_error", "string")));
            return;
        }
        if (activity.currentState != BindAccountActivity.stateIdle) {
            return;
        }
        BindAccountActivity.savedAccount = phone;
        activity.loginDispatcher.getMobileCode(phone, new BindCallbackListener() {

            @Override
            public void onResult(int what, String info) {
            }

            @Override
            public void onResult(int what) {
                if (what == 4) {
                    int seconds = SnailData.getInstance().getSmsTimeout();
                    activity.setCodeButtonVisible(false);
                    activity.countdownText.setText(String.format(activity.countdownFormat, seconds));
                    BindAccountActivity.countTask.setTimeTaskListener(activity);
                    BindAccountActivity.countTask.isRun = true;
                    BindAccountActivity.countTask.startTimer(seconds);
                } else if (what == 13) {
                    SnailUtil.showToast("帐号已绑定手机,请勿重复绑定.");
                } else if (what == 14) {
                    SnailUtil.showToast("手机号已达到允许的绑定账号上限");
                } else {
                    SnailUtil.showToast("验证码发送失败！");
                }
            }
        });
    }
}
