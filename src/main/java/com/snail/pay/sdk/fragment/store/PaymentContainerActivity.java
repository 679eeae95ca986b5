/*
 * Hosts the payment flow. On creation it checks the cached import parameters, goes fullscreen in
 * the requested orientation and starts either the order fragment or the fragment for the cached
 * platform id. When no fragment exists for that id, an alert appears whose button reports
 * finishPayProcess(2) and closes the activity. Backing out of the last fragment reports the same
 * code.
 */
package com.snail.pay.sdk.fragment.store;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SDKUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.fragment.PayBaseFragmentActivity;
import com.snail.pay.sdk.fragment.common.OrderFragment;
import com.snail.pay.sdk.listener.PaymentListener;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;

public class PaymentContainerActivity extends PayBaseFragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.i("PaymentContainerActivity", "PaymentContainerActivity Process id****" + android.os.Process.myPid());
		super.onCreate(savedInstanceState);
		// Without import parameters there is nothing to show, so the activity closes at once.
		if (RechargeDataCache.getInstance().importParams == null) {
			finish();
		} else {
			final int orientation = RechargeDataCache.getInstance().importParams.orientation;
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(orientation);
            //支付触发订单页面
            String data;
            PayBaseFragment fragment = null;
            // Only intent data exactly equal to "TO_ORDER" opens the order page; any other or
            // missing data picks the screen by platform id.
            if((data = getIntent().getDataString()) != null && "TO_ORDER".equals(data)){
                fragment = new OrderFragment();
            }else {
                fragment = SDKUtil.getFragmentForPlatformId(RechargeDataCache.getInstance().paymentParams.platformId);
            }
			// A null result from the lookup means there is no screen for this platform id.
			if (fragment == null) {
				final PaymentContainerActivity activity = this;
				AlertUtil.show(this, "暂不支持该充值方式", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PaymentListener.finishPayProcess(2);
						if (activity != null) {
							activity.finish();
						}
					}
				});
			} else {
				startFragment(fragment);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Checked after super has popped the back stack, so code 2 is reported only once the last
		// fragment is gone.
		if(getFragmentBackStackSize() == 0){
			PaymentListener.finishPayProcess(2);
		}
	}
}
