package com.tortetro.cjg.detail;

import android.widget.PopupWindow;

/**
 * A tip that closes early drops its pending timed close.
 */
class DismissListener implements PopupWindow.OnDismissListener {

    private final CommentPrivilegeView view;

    DismissListener(CommentPrivilegeView view) {
        this.view = view;
    }

    @Override
    public void onDismiss() {
        view.handler.removeCallbacksAndMessages(null);
    }
}
