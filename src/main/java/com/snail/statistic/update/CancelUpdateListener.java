package com.snail.statistic.update;

import android.content.DialogInterface;

/**
 * "Ignore" in the update dialog: the check ends.
 */
class CancelUpdateListener implements DialogInterface.OnClickListener {

    private final UpdateListener l;

    CancelUpdateListener(UpdateListener l) {
        this.l = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UpdateFinisher.finish(null, l, null, null);
    }
}
