package com.tortetro.mobilesdk.aas.ui;

import android.widget.PopupWindow;

import com.tortetro.sdkcore.util.SnailUtil;

/**
 * The arrow points down again once the account list closes.
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final LoginActivity activity;

    PopupDismissListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.showMoreAccountImage.setImageResource(SnailUtil.getResId(activity,
                "snail_more_account_down", "drawable"));
    }
}
