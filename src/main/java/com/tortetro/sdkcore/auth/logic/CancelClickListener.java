/*
 * Handles a dialog's cancel button. If a login listener is set on the shared LoginManager, it ends
 * the flow with code -2.
 */
package com.tortetro.sdkcore.auth.logic;

import android.content.DialogInterface;

final class CancelClickListener implements
        android.content.DialogInterface.OnClickListener {
    private LoginManager flow;

    CancelClickListener ( LoginManager flow ){
        this.flow = flow;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which ) {
        if ( this.flow.loginListener != null ){
            this.flow.loginListener.end ( -2 );
        }
    }
}
