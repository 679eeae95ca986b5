package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

/**
 * The store's name opens its terms page.
 */
final class AppStoreClickListener implements View.OnClickListener {
    private final LaunchActivity activity;

    AppStoreClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ProtocolActivity.actionStart(activity);
    }
}
