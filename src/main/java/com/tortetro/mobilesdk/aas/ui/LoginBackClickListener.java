package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

final class LoginBackClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    LoginBackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
