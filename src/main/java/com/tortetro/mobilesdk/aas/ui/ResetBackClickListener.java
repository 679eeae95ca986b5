package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

final class ResetBackClickListener implements View.OnClickListener {
    private final ResetPwdActivity activity;

    ResetBackClickListener(ResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
