package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

final class LaunchBackClickListener implements View.OnClickListener {
    private final LaunchActivity activity;

    LaunchBackClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
