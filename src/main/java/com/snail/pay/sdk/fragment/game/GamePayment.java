/*
 * Hosts the payment fragments full screen and picks the first one to show. onCreate ends the flow
 * with status 2 when no import parameters are cached. Otherwise it requests the orientation from
 * those parameters and starts a fragment only when that orientation differs from
 * currentOrientation. The intent data string TO_ORDER opens OrderFragment; otherwise a cached
 * platform id above zero opens that platform's fragment, and any other case opens the GamePlatform
 * list.
 */
package com.snail.pay.sdk.fragment.game;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SDKUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.fragment.PayBaseFragmentActivity;
import com.snail.pay.sdk.fragment.common.OrderFragment;
import com.snail.pay.sdk.listener.PaymentListener;

public class GamePayment extends PayBaseFragmentActivity {

	/**
	 * Set only when the configuration is landscape or portrait; otherwise it stays 0, so the check
	 * below compares destOri with 0.
	 */
	private int currentOrientation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		RechargeDataCache cache = RechargeDataCache.getInstance();

		if (cache.importParams == null) {
			finish();

			PaymentListener.finishPayProcess(2);

		} else {

			int destOri = cache.importParams.orientation;

			android.content.res.Configuration configuration = getResources()
					.getConfiguration();

			// currentOrientation holds the orientation the screen would have to rotate to
			if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			} else if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
				currentOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			}

			setRequestedOrientation(destOri);

			// on a match the activity is recreated after rotating and starts its fragment then
			if (currentOrientation != destOri) {
				String actionFrom = getIntent().getDataString();
				if (actionFrom != null && "TO_ORDER".equals(actionFrom)) {
					startFragment(new OrderFragment());
				} else {
					PayBaseFragment fragment = new GamePlatform();
					if (RechargeDataCache.getInstance().paymentParams != null
							&& RechargeDataCache.getInstance().paymentParams
									.platformId > 0) {
						fragment = SDKUtil
								.getFragmentForPlatformId(RechargeDataCache
										.getInstance().paymentParams
										.platformId);
					}
					startFragment(fragment);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The default handling pops a fragment first; an empty back stack then means the last
		// screen was left, so the flow is reported finished with status 2.
		if (getFragmentBackStackSize() == 0) {
			PaymentListener.finishPayProcess(2);
		}
	}
}
