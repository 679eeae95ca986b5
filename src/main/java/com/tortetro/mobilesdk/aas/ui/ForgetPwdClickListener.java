package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

/**
 * Opens the reset-password screen with the typed account.
 */
final class ForgetPwdClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    ForgetPwdClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ResetPwdActivity.presetAccount = activity.accountInput.getText().toString().trim();
        ResetPwdActivity.actionStart(activity);
    }
}
