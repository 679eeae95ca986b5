/*
 * Receives a redirect URL in its launch intent and URL-decodes it with the platform default
 * charset. It broadcasts the result inside this app's package as a QQ payment result. It then
 * reopens the payment entry activity that matches the cached sdkType and finishes.
 */
package com.snail.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.net.URLDecoder;

/**
 * QQ第三方充值负责接收URL的Activity
 * 
 */
public class PaySuccessActivity extends Activity {

    private static final String TAG = PaySuccessActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	Intent intent = getIntent();
	if (intent != null) {
	    String uri = intent.getDataString();
	    uri = URLDecoder.decode(uri);

	    sendResult(uri);
	}
    }
    
    private void sendResult(String result) {

	DataCache dataStorage = DataCache.getInstance();
	Log.i(TAG, "pay result = " + result);

	// 根据充值类型，发送intent receiver
	Intent receiver = new Intent("com.snail.pay_result_receiver");
	// Limits delivery to receivers in this app's own package.
	receiver.setPackage(getPackageName());
	int paytype = PaymentConst.TYPE_QQ_PAY;
	receiver.putExtra("typecode", paytype);
	receiver.putExtra("qqresult", result);

	Intent intent = new Intent();

	// Reads importParams from DataCache, so an entry activity must have stored it earlier in the
	// process.
	if (dataStorage.importParams.sdkType == ImportParams.SNAILPAY_SDK_TYPE_SHOP) {
	    intent.setClass(PaySuccessActivity.this, PaymentContainerActivity.class);
	} else {
	    intent.setClass(PaySuccessActivity.this, NetworkHallPayment.class);
	}

	startActivity(intent);
	sendBroadcast(receiver);
	finish();
    }
}
