/*
 * Handles a dialog's confirm button by asking the LoginManager to start sending the SMS. Which
 * button was pressed is not checked.
 */
package com.tortetro.sdkcore.auth.logic;

import android.content.DialogInterface;

final class ConfirmClickListener implements
        android.content.DialogInterface.OnClickListener {
    private LoginManager flow;

    ConfirmClickListener ( LoginManager flow ){
        this.flow = flow;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.flow.startSendingSms();
    }
}
