package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

/**
 * Opens, or closes, the list of accounts logged in before.
 */
final class ShowMoreAccountClickListener implements View.OnClickListener {
    private final LoginActivity activity;

    ShowMoreAccountClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isPopwinShow()) {
            activity.accountPopup.dismiss();
        } else {
            activity.showPopWindowList();
        }
    }
}
