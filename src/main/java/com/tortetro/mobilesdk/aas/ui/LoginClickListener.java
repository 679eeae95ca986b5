package com.tortetro.mobilesdk.aas.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tortetro.sdkcore.util.SnailUtil;

/**
 * Hands the typed account and password back to the launch screen, which logs in with them.
 */
final class LoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String account = activity.accountInput.getText().toString().trim();
        String password = activity.passwordInput.getText().toString();
        if (TextUtils.isEmpty(account)) {
            SnailUtil.showToast(activity.getString(SnailUtil.getResId(activity,
                    "snail_sdk_account_not_null", "string")));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            SnailUtil.showToast(activity.getString(SnailUtil.getResId(activity,
                    "snail_sdk_password_not_null", "string")));
            return;
        }
        Intent data = new Intent();
        data.putExtra("com.tortetro.cjg.ACCOUNT", account);
        data.putExtra("com.tortetro.cjg.password", password);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
