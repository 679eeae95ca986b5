/*
 * Entry activity for a payment whose order already exists. It checks that the launch intent
 * carries the expected data string and every required extra, builds import and payment parameters
 * from them, stores both in DataCache and opens the order fragment. When a value is missing it
 * shows a toast naming the key and finishes the activity. Back presses reuse the base depth
 * handling, and code 2 is reported once the stack is empty.
 */
package com.snail.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.snail.pay.fragment.NetworkHallOrderFragment;

/**
 * 充值开始，为游戏跳转充值入口
 * 
 */
public class NetworkHallPayment extends BaseFragmentActivity {

    /**
     * Exact value that the launch intent's data string must equal.
     */
    public static final String SNAILPAY = "snailpay";
    /**
     * Extra keys, all required: platformid as a positive int and every other key as a non-empty
     * string.
     */
    public static final String ACCOUNT = "account";
    public static final String GAME_ID = "gameid";
    public static final String ORDER_SOURCE = "source";
    public static final String ORDER_NO = "orderno";
    public static final String ORDER_MONEY = "money";
    public static final String PLATFORM_ID = "platformid";
    public static final String PRODUCT_NAME = "productname";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Goes full-screen for every host package except one named package.
	if (!getPackageName().equals("com.tortetro.cjg")) {
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	if (!SNAILPAY.equals(getIntent().getDataString())) {
	    Toast.makeText(this, "Please use Intent.setData(\"" + SNAILPAY + "\");", Toast.LENGTH_SHORT).show();
	    finish();
	}

	Bundle paramsBundle = getIntent().getExtras();
	if (paramsBundle == null) {
	    Toast.makeText(this, "Please set your Bundle's Extras", Toast.LENGTH_SHORT).show();
	    finish();
	    return;
	}

	ImportParams params = new ImportParams();

	if (!paramsBundle.containsKey(ACCOUNT) || TextUtils.isEmpty(paramsBundle.getString(ACCOUNT))) {
	    Toast.makeText(this, "account=null", Toast.LENGTH_SHORT).show();
	    finish();
	    return;
	}
	params.account = paramsBundle.getString(ACCOUNT);

	if (!paramsBundle.containsKey(GAME_ID) || TextUtils.isEmpty(paramsBundle.getString(GAME_ID))) {
	    Toast.makeText(this, "gameid=null", Toast.LENGTH_SHORT).show();
	    finish();
	    return;
	}
	params.gameId = paramsBundle.getString(GAME_ID);

	PaymentParams paymentParams = new PaymentParams();
	if (!paramsBundle.containsKey(PRODUCT_NAME) || TextUtils.isEmpty(paramsBundle.getString(PRODUCT_NAME))) {
	    Toast.makeText(this, "productname=null", Toast.LENGTH_SHORT).show();
	    finish();
	    return;
	}
	paymentParams.productName = paramsBundle.getString(PRODUCT_NAME);

	if (!paramsBundle.containsKey(ORDER_SOURCE) || TextUtils.isEmpty(paramsBundle.getString(ORDER_SOURCE))) {
	    Toast.makeText(this, "source=null", Toast.LENGTH_SHORT).show();
	    finish();
	    return;
	}
	paymentParams.extra = paramsBundle.getString(ORDER_SOURCE);
	// The source string is pasted in raw as the value of a paymentParams key, so it must itself be
	// JSON; a source of {"a":1} gives {"paymentParams":{"a":1}}.
	paymentParams.orderResponse = "{\"paymentParams\":" + paymentParams.extra + "}";

	if (!paramsBundle.containsKey(ORDER_NO) || TextUtils.isEmpty(paramsBundle.getString(ORDER_NO))) {
	    Toast.makeText(this, "orderno=null", Toast.LENGTH_SHORT).show();
	    finish();
	    return;
	}
	paymentParams.orderNo = paramsBundle.getString(ORDER_NO);

	if (!paramsBundle.containsKey(ORDER_MONEY) || TextUtils.isEmpty(paramsBundle.getString(ORDER_MONEY))) {
	    Toast.makeText(this, "money=null", Toast.LENGTH_SHORT).show();
	    finish();
	    return;
	}
	paymentParams.money = paramsBundle.getString(ORDER_MONEY);

	// Bundle.getInt returns 0 when the value was stored under another type, so an id passed as the
	// string "196" is rejected here just like a missing one.
	if (!paramsBundle.containsKey(PLATFORM_ID) || paramsBundle.getInt(PLATFORM_ID) <= 0) {
	    Toast.makeText(this, "platformid=null", Toast.LENGTH_SHORT).show();
	    finish();
	    return;
	}
	paymentParams.platformId = paramsBundle.getInt(PLATFORM_ID);
	// Only these five ids get a display name; any other positive id passes with platformName left
	// null.
	switch (paymentParams.platformId) {
	case PaymentConst.TYPE_UMPAY:
	    paymentParams.platformName = "信用卡(U付)支付";
	    break;
	case PaymentConst.TYPE_UPOMP:
	    paymentParams.platformName = "银行卡支付";
	    break;
	case PaymentConst.TYPE_ALIPAY_APP:
	    paymentParams.platformName = "支付宝手机支付";
	    break;
	case PaymentConst.TYPE_WECHAT:
	    paymentParams.platformName = "微信支付";
	    break;
	case PaymentConst.TYPE_QQ_PAY:
	    paymentParams.platformName = "手机QQ支付";
	    break;
	}
	    

	// Marks this as the network entry, so PaySuccessActivity relaunches this activity and not the
	// shop container.
	params.sdkType = ImportParams.SNAILPAY_SDK_TYPE_NETWORK;
	DataCache.getInstance().importParams = params;
	DataCache.getInstance().paymentParams = paymentParams;

	startFragment(new NetworkHallOrderFragment());
    }

    @Override
    public void onBackPressed() {
	super.onBackPressed();
	// Checked after the base handling has decremented the depth. Example: at depth 1 the base
	// closes the activity and this reports code 2.
	if (getFragmentBackStackSize() == 0) {
	    PaymentListener.finishPayProcess(2);
	}
    }
}
