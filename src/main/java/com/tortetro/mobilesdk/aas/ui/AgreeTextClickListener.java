package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

/**
 * Tapping the agreement text ticks or unticks the terms box.
 */
final class AgreeTextClickListener implements View.OnClickListener {
    private final LaunchActivity activity;

    AgreeTextClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.termsCheckbox.setChecked(!activity.termsCheckbox.isChecked());
    }
}
