package com.tortetro.cjg.common.widget;

import android.view.View;

/**
 * The share sheet's cancel button, as its injector sets it: closes the sheet.
 */
class ShareDialogCancelListener implements View.OnClickListener {

    private final ShareDialog target;

    ShareDialogCancelListener(ShareDialog$$ViewInjector<?> injector, ShareDialog target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.cancle();
    }
}
