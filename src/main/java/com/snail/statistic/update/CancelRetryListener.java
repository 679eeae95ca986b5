package com.snail.statistic.update;

import android.content.DialogInterface;

/**
 * "Ignore" in the retry dialog: the check ends.
 */
class CancelRetryListener implements DialogInterface.OnClickListener {

    private final UpdateListener l;

    CancelRetryListener(UpdateListener l) {
        this.l = l;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        UpdateFinisher.finish(null, l, null, null);
    }
}
