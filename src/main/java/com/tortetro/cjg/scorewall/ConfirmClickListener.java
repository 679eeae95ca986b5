package com.tortetro.cjg.scorewall;

import android.app.Dialog;
import android.view.View;

/** The confirm button of an activation dialog: closes it. */
class ConfirmClickListener implements View.OnClickListener {

    private final DisplayPrivilegeListActivity activity;
    private final Dialog dialog;

    ConfirmClickListener(DisplayPrivilegeListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
