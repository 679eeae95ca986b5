package com.tortetro.mobilesdk.aas.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tortetro.sdkcore.util.SnailTool;
import com.tortetro.sdkcore.util.SnailUtil;

/**
 * Checks the e-mail account and the password twice typed, then hands them back through the login
 * screen to the launch screen, which registers and logs in.
 */
final class RegisterClickListener implements View.OnClickListener {
    private final ShopRegisterActivity activity;
    private final EditText accountInput;
    private final EditText passwordInput;
    private final EditText repasswordInput;

    RegisterClickListener(ShopRegisterActivity activity, EditText accountInput,
            EditText passwordInput, EditText repasswordInput) {
        this.activity = activity;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.repasswordInput = repasswordInput;
    }

    private String text(String name) {
        return activity.getString(SnailUtil.getResId(activity, name, "string"));
    }

    @Override
    public void onClick(View v) {
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        String repassword = repasswordInput.getText().toString();
        if (!SnailTool.isMailFormat(account)) {
            SnailUtil.showToast(text("snail_mail_format"));
        } else if (!activity.isPasswordValid(password)) {
            SnailUtil.showToast(text("snail_pass_format"));
        } else if (!password.equals(repassword)) {
            SnailUtil.showToast(text("snail_input_repassword_different"));
        } else {
            LoginActivity loginActivity = ShopRegisterActivity.loginActivity;
            if (loginActivity != null) {
                Intent data = new Intent();
                data.putExtra("is_from_register", true);
                data.putExtra("com.tortetro.cjg.ACCOUNT", account);
                data.putExtra("com.tortetro.cjg.password", password);
                loginActivity.setResult(Activity.RESULT_OK, data);
                loginActivity.finish();
            }
            activity.finish();
        }
    }
}
