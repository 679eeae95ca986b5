/*
 * Base class for the payment fragments. It writes a fixed marker pair into the saved-state bundle
 * and gives subclasses an empty setMyTitle hook. Its default onBack calls
 * PaymentCenterListener.finishPayProcess(2) and then finishes the host activity.
 */
package com.snail.pay.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.snail.pay.PaymentCenterListener;

public class BaseFragment extends Fragment {
	public static final int WEB_ACTIONBAR_ACTION_CLOSE = 0;
	public static final int WEB_ACTIONBAR_ACTION_BACK = 1;
	public static final int WEB_ACTIONBAR_ACTION_CUSTOM = 2;
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("SNAILPAY_TEMP_FRAGMENT_KEY", "SNAILPAY_TEMP_FRAGMENT_VALUE");
		super.onSaveInstanceState(outState);
	}

	public void setMyTitle() {
	}
	
	public void onBack() {
		//默认结束支付流程并关闭SDK
		PaymentCenterListener.finishPayProcess(2);
		getActivity().finish();
	}
}
