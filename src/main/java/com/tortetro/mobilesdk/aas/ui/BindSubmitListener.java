package com.tortetro.mobilesdk.aas.ui;

import android.text.TextUtils;
import android.view.View;

import com.tortetro.sdkcore.open.BindCallbackListener;
import com.tortetro.sdkcore.util.SnailUtil;

/**
 * Binds the typed phone with the code sent to it (code 4 when bound); the screen then closes with
 * a success result.
 */
final class BindSubmitListener implements View.OnClickListener {
    private final BindAccountActivity activity;

    BindSubmitListener(BindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.accountInput.getText().toString().trim();
        String code = activity.codeInput.getText().toString().trim();
        if (!phone.matches("^1\\d{10}$")) {
            SnailUtil.showToast(activity.getString(SnailUtil.getResId(activity,
                    "snail_sdk_phonenumber_is_error", "string")));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            SnailUtil.showToast(activity.getString(SnailUtil.getResId(activity,
                    "snail_sdk_authcode_not_null", "string")));
            return;
        }
        activity.loginDispatcher.bindMobile(phone, code, new BindCallbackListener() {

            @Override
            public void onResult(int what, String info) {
            }

            @Override
            public void onResult(int what) {
                if (what == 4) {
                    SnailUtil.showToast("绑定成功");
                    BindAccountActivity.removeTimeCountTask();
                    BindAccountActivity.savedAccount = null;
                    activity.resultPending = true;
                    activity.finish();
                } else if (what == 19) {
                    SnailUtil.showToast("手机验证失败");
                } else {
                    SnailUtil.showToast("绑定手机失败");
                }
            }
        });
    }
}
