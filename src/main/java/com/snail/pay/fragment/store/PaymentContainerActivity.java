/*
 * Hosts one payment fragment. The intent's data string "TO_ORDER" picks the order page; anything
 * else picks the fragment for the platform stored in paymentParams. If no fragment fits, it shows
 * an alert, and once the back stack is empty it reports finish code 2.
 */
package com.snail.pay.fragment.store;

import android.os.Bundle;

import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.fragment.PayBaseFragmentActivity;
import com.snail.pay.fragment.common.OrderFragment;
import com.snail.pay.listener.PaymentListener;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SDKUtil;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;

public class PaymentContainerActivity extends PayBaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.i("PaymentContainerActivity", "PaymentContainerActivity Process id****" + android.os.Process.myPid());
		super.onCreate(savedInstanceState);
		PayBaseFragment fragment = null;
		String key=getIntent().getDataString();
		// key is compared exactly, so a null or different data string falls through to the
		// platform lookup.
		if(key!=null&&"TO_ORDER".equals(key)){
			 fragment = new OrderFragment();
		}else{
			 // Depends on paymentParams having been filled in before this activity starts, as
			 // StorePlatform does.
			 fragment = SDKUtil.getFragmentForPlatformId(DataCache.getInstance().paymentParams.platformId);
		}
		
		if (fragment == null) {
			// A null fragment means the platform has no page, so the alert's dismiss listener gets
			// this activity instead of a fragment being started.
			AlertUtil.show(this, "暂不支持该充值方式", new AlertDismissListener(this,this));
		} else {
			startFragment(fragment);
		}
	}

	@Override
	public void onBackPressed() {
		// super runs first so the count below is taken after any fragment has been popped.
		super.onBackPressed();
		int fragmentStackCount = getFragmentBackStackSize();
		// Code 2 is reported only when back has emptied the stack, not on every back press.
		if (fragmentStackCount == 0) {
			PaymentListener.finishPayProcess(2);
		}
	}

}
