// Stand-in for the 99bill QMoney SDK's entry: it opens the stand-in payment screen, which
// answers the caller (request code 5554) with an unpaid result.
package com.qmoney.ui;

import android.content.Intent;

import com.qmoney.third.PayRequest;

public class PayService {

    public static final int REQUEST_CODE = 5554;

    public static void pay(PayRequest request) {
        Intent intent = new Intent(request.activity, PayActivity.class);
        intent.putExtra("orderId", request.orderInfo == null ? null : request.orderInfo.getOrderId());
        request.activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
