package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

/**
 * Opens the terms page.
 */
final class TermsClickListener implements View.OnClickListener {
    private final LaunchActivity activity;

    TermsClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProtocolActivity.actionStart(activity);
    }
}
