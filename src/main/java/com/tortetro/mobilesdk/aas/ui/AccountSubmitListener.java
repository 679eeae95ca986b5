package com.tortetro.mobilesdk.aas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdkcore.util.SnailUtil;

/**
 * Changes the password with the old one; after a random registration the saved password stands
 * in for the old one.
 */
final class AccountSubmitListener implements View.OnClickListener {
    private final ChangePwdActivity.AccountFragment fragment;

    AccountSubmitListener(ChangePwdActivity.AccountFragment fragment) {
        this.fragment = fragment;
    }

    private String text(String name) {
        return fragment.owner.getString(SnailUtil.getResId(fragment.owner, name, "string"));
    }

    @Override
    public void onClick(View v) {
        ChangePwdActivity owner = fragment.owner;
        String oldPwd = fragment.oldPwdInput.getText().toString();
        String newPwd = fragment.newPwdInput.getText().toString();
        String newPwdAgain = fragment.newPwdAgainInput.getText().toString();
        if (!owner.isRandomReg && !owner.isValidPassword(oldPwd)) {
            SnailUtil.showToast(text("snail_pass_format"));
        } else if (!owner.isValidPassword(newPwd)) {
            SnailUtil.showToast(text("snail_pass_format"));
        } else if (!newPwd.equals(newPwdAgain)) {
            SnailUtil.showToast(text("snail_input_repassword_different"));
        } else if (!owner.isRandomReg && oldPwd.equals(newPwd)) {
            SnailUtil.showToast(text("snail_input_repassword_same"));
        } else {
            String oldMd5 = owner.isRandomReg ? owner.loginDispatcher.getPassword()
                    : MD5.encrypt(oldPwd).toUpperCase();
            owner.newPassword = newPwd;
            owner.progressDialog = ProgressDialog.show(owner, "", "正在修改密码...", true, false);
            // the login SDK takes the old password as its MD5 and the new one as typed
            owner.loginDispatcher.changePwd(oldMd5, newPwd, owner);
        }
    }
}
