package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

/**
 * Tapping the "use this SIM" text ticks or unticks its box.
 */
final class SimTextClickListener implements View.OnClickListener {
    private final LaunchActivity activity;

    SimTextClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.simCheckbox != null) {
            activity.simCheckbox.setChecked(!activity.simCheckbox.isChecked());
        }
    }
}
