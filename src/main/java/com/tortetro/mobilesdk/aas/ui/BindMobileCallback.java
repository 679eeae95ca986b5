package com.tortetro.mobilesdk.aas.ui;

import android.text.TextUtils;

import com.tortetro.sdkcore.open.BindCallbackListener;
import com.tortetro.sdkcore.util.SnailUtil;

/**
 * Bound-number answer: a number shows the bound view, 3 (none bound) the bind form; any other
 * code closes the screen with its message.
 */
final class BindMobileCallback implements BindCallbackListener {
    private final BindAccountActivity activity;

    BindMobileCallback(BindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int what, String info) {
        if (TextUtils.isEmpty(info)) {
            activity.showUnbound();
        } else {
            activity.showBound(info);
        }
    }

    @Override
    public void onResult(int what) {
        if (what == 3) {
            activity.showUnbound();
            return;
        }
        switch (what) {
            case 10:
            case 11:
                SnailUtil.showToast("登录状态已失效，请重新登录");
                break;
            case 16:
                SnailUtil.showToast("网络连接异常");
                break;
            default:
                SnailUtil.showToast("访问失败");
        }
        activity.finish();
    }
}
