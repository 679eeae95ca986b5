package com.tortetro.mobilesdk.aas.ui;

import android.text.TextUtils;
import android.view.View;

import com.tortetro.sdkcore.open.ResetPwdListener;
import com.tortetro.sdkcore.util.SnailUtil;

/**
 * Resets the password with the code sent to the bound phone.
 */
final class ResetOkClickListener implements View.OnClickListener {
    private final ResetPwdActivity activity;

    ResetOkClickListener(ResetPwdActivity activity) {
        this.activity = activity;
    }

    private String text(String name) {
        return activity.getString(SnailUtil.getResId(activity, name, "string"));
    }

    @Override
    public void onClick(View v) {
        String account = activity.accountInput.getText().toString().trim();
        String code = activity.checkCodeInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString();
        String passwordAgain = activity.passwordAgainInput.getText().toString();
        if (TextUtils.isEmpty(account)) {
            SnailUtil.showToast(text("snail_sdk_account_not_null"));
        } else if (TextUtils.isEmpty(code)) {
            SnailUtil.showToast(text("snail_sdk_authcode_not_null"));
        } else if (!activity.isPasswordValid(password)) {
            SnailUtil.showToast(text("snail_pass_format"));
        } else if (!password.equals(passwordAgain)) {
            SnailUtil.showToast(text("snail_input_repassword_different"));
        } else {
            activity.showProgress();
            activity.dispatcher.resetPassword(account, code, password, new ResetPwdListener() {

                @Override
                public void result(int what) {
                    activity.dismissProgress();
                    if (what == 0) {
                        SnailUtil.showToast(text("snail_sdk_resetpwd_success"));
                        ResetPwdActivity.timerTask.stopCount();
                        activity.finish();
                    }
                }
            });
        }
    }
}
