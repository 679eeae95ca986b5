// Stand-in for the Alipay wallet SDK's old AliPay entry: no wallet is reachable here, so every
// payment ends as cancelled by the user (status 6001), in the result format the wallet returns.
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

    public static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    private final Activity activity;

    public AliPay(Activity activity, Handler handler) {
        this.activity = activity;
    }

    public String pay(String orderInfo) {
        return CANCELLED;
    }
}
