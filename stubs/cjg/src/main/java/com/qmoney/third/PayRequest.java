// Stand-in for the 99bill QMoney SDK's payment request: it holds the calling activity and the
// order that the payment screen works on.
package com.qmoney.third;

import android.app.Activity;
import android.view.View;

public class PayRequest {
    public final Activity activity;
    public final Class<?> callbackClass;
    public final OrderInfo orderInfo;

    public PayRequest(Activity activity, Class<?> callbackClass, View view, String packageName,
            String activityPackage, String mebCode, String merchantId, String userId, String phone,
            String idCard, Object bankInfo, String extra, String payUrl, OrderInfo orderInfo) {
        this.activity = activity;
        this.callbackClass = callbackClass;
        this.orderInfo = orderInfo;
    }
}
