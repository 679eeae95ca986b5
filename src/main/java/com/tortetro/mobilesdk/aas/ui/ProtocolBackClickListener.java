package com.tortetro.mobilesdk.aas.ui;

import android.view.View;

final class ProtocolBackClickListener implements View.OnClickListener {
    private final ProtocolActivity activity;

    ProtocolBackClickListener(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
