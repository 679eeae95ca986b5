package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

final class BindAccountBackListener implements View.OnClickListener {
    private final BindAccountActivity activity;

    BindAccountBackListener(BindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
