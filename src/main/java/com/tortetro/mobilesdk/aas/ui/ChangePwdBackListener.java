package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

final class ChangePwdBackListener implements View.OnClickListener {
    private final ChangePwdActivity activity;

    ChangePwdBackListener(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
