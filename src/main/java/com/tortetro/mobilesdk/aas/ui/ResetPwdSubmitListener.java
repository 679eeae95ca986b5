package com.tortetro.mobilesdk.aas.ui;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import com.tortetro.sdkcore.open.ResetPwdListener;
import com.tortetro.sdkcore.util.SnailUtil;

/**
 * Sets a new password with the code sent to the bound phone.
 */
final class ResetPwdSubmitListener implements View.OnClickListener {
    private final ChangePwdActivity.PhoneFragment fragment;

    ResetPwdSubmitListener(ChangePwdActivity.PhoneFragment fragment) {
        this.fragment = fragment;
    }

    private String text(String name) {
        return fragment.owner.getString(SnailUtil.getResId(fragment.owner, name, "string"));
    }

    @Override
    public void onClick(View v) {
        final ChangePwdActivity owner = fragment.owner;
        String code = fragment.checkCodeInput.getText().toString().trim();
        final String pwd = fragment.pwdInput.getText().toString();
        String pwdAgain = fragment.pwdAgainInput.getText().toString();
        if (TextUtils.isEmpty(code)) {
            SnailUtil.showToast(text("snail_sdk_authcode_not_null"));
        } else if (!owner.isValidPassword(pwd)) {
            SnailUtil.showToast(text("snail_pass_format"));
        } else if (!pwd.equals(pwdAgain)) {
            SnailUtil.showToast(text("snail_input_repassword_different"));
        } else {
            owner.progressDialog = ProgressDialog.show(owner, "", "正在修改密码...", true, false);
            owner.loginDispatcher.resetPassword(owner.loginDispatcher.getAccount(), code, pwd,
                    new ResetPwdListener() {

                        @Override
                        public void result(int what) {
                            if (what == 0) {
                                owner.newPassword = pwd;
                                owner.forwardTo();
                            } else {
                                owner.hideProgress();
                            }
                        }
                    });
        }
    }
}
