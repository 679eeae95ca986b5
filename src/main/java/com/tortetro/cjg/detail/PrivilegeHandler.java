package com.tortetro.cjg.detail;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Closes a privilege row's tip when its time is up (message 1).
 */
class PrivilegeHandler extends Handler {

    private final CommentPrivilegeView view;

    PrivilegeHandler(CommentPrivilegeView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            view.dismissPopup();
        }
    }
}
