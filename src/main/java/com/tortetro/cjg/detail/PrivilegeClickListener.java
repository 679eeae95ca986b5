package com.tortetro.cjg.detail;

import android.view.View;

/**
 * A tap on a privilege icon shows the privilege's tip above it.
 */
class PrivilegeClickListener implements View.OnClickListener {

    private final CommentPrivilegeView view;

    PrivilegeClickListener(CommentPrivilegeView view) {
        this.view = view;
    }

    @Override
    public void onClick(View iconView) {
        view.showPrivilegeTip(iconView);
    }
}
