// Stand-in for the 99bill QMoney payment screen: no card payment is possible here, so it closes
// at once with succ=false.
package com.qmoney.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("succ", false);
        data.putExtra("orderId", getIntent().getStringExtra("orderId"));
        setResult(RESULT_OK, data);
        finish();
    }
}
