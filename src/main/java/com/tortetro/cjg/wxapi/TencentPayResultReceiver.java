/*
 * Turns a broadcast payment result into a call on the listener given at construction, or into a
 * toast when that listener is null.
 */
package com.tortetro.cjg.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.sdk.core.listener.OnPlatformPayFinshListener;
import com.snail.sdk.core.util.LogUtil;

public class TencentPayResultReceiver extends BroadcastReceiver {

    private static String logTag = "SNAILSDK_TencentPayResultReceiver";

    private OnPlatformPayFinshListener listener;

    public TencentPayResultReceiver(OnPlatformPayFinshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing code extra defaults to -2, which counts as failure.
        int code = intent.getIntExtra("code", -2);
        String message = intent.getStringExtra("message");
        LogUtil.i(logTag, String.format("支付返回结果—— code:%s message:%s", String.valueOf(code), message));

        if (listener != null) {
            if (code >= 0) {
                // The fixed success text is passed rather than the broadcast message.
                listener.onPaySuccess(1, "完成支付");
            } else {
                listener.onPayFailed(message);
            }
        } else {
            // With no listener, success and failure both only show the message.
            SnailPayUtil.showToast(String.format("支付返回结果—— %s", message));
        }
    }
}
