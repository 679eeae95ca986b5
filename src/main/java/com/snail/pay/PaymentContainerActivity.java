/*
 * Shop-entry container that reads the chosen platform id from the cached payment parameters and
 * opens the matching payment fragment. When no branch matches, it shows an unsupported-method
 * alert. Back presses use the base depth handling, then report code 2 on an empty stack, or code 1
 * when the success fragment is current.
 */
package com.snail.pay;

import android.os.Bundle;

import com.snail.pay.fragment.PayGameCardFragment;
import com.snail.pay.fragment.PayMobileCardFragment;
import com.snail.pay.fragment.PayOneFragment;
import com.snail.pay.fragment.PaySmsFragment;
import com.snail.pay.fragment.PaySnailCardFragment;
import com.snail.pay.fragment.PaymentOkFragment;
import com.snail.util.util.AlertUtil;

public class PaymentContainerActivity extends BaseFragmentActivity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// DataCache must hold paymentParams before this activity starts. Example: TYPE_WECHAT
		// (196) falls in the first group and opens PayOneFragment.
		int platformId = DataCache.getInstance().paymentParams.platformId;
		if (platformId == PaymentConst.TYPE_ALIPAY_WEB || platformId == PaymentConst.TYPE_TENPAY || platformId == PaymentConst.TYPE_WECHAT
				|| platformId == PaymentConst.TYPE_UMPAY || platformId == PaymentConst.TYPE_UPOMP || platformId == PaymentConst.TYPE_ALIPAY_APP
				|| platformId == PaymentConst.TYPE_QUICK_MONEY_PAY || platformId == PaymentConst.TYPE_QQ_PAY) {
			    
			startFragment(new PayOneFragment());
		} else if (platformId == PaymentConst.TYPE_MOBILE_CARD || platformId == PaymentConst.TYPE_MOBILE_CARD_JHPAY) {
			startFragment(new PayMobileCardFragment());
		} else if (platformId == PaymentConst.TYPE_SNAIL_CARD) {
			startFragment(new PaySnailCardFragment());
		} else if (platformId == PaymentConst.TYPE_MOBILE_SMS) {
			startFragment(new PaySmsFragment());
		} else if (platformId == PaymentConst.TYPE_GAME_CARD) {
			startFragment(new PayGameCardFragment());
		} else {
			AlertUtil.show(this, "暂不支持该充值方式");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after the base decrement, so a depth of 1 before the press is 0 here.
		if (getFragmentBackStackSize() == 0) {
			PaymentListener.finishPayProcess(2);
			finish();
		}else if (currentFragment instanceof PaymentOkFragment) {
			PaymentListener.finishPayProcess(1);
			finish();
		}
	}
}
