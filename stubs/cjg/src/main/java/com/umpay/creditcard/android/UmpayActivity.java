// Stand-in for the UMPay credit-card payment screen: it returns at once with the UMPay result
// code 88888 and a result that is not "0000" (the user cancelled), so nothing is paid.
package com.umpay.creditcard.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmpayActivity extends Activity {

    public static final int RESULT_UMPAY = 88888;
    public static final String CANCEL_CODE = "1001";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("tradeNo", getIntent().getStringExtra("tradeNo"));
        data.putExtra("umpResultCode", CANCEL_CODE);
        data.putExtra("umpResultMessage", "用户取消支付");
        setResult(RESULT_UMPAY, data);
        finish();
    }
}
