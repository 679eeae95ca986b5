/*
 * Game-card payment page for the store. It logs, lets the base class build the view, and then asks
 * for the cards of the current platform.
 */
package com.snail.pay.fragment.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.PayGameCardBaseFragment;
import com.snail.sdk.core.util.LogUtil;

public class PayGameCardFragment extends PayGameCardBaseFragment {
	private static String logTag = "SNAILSDK_PayOneFragment";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtil.i(logTag, "Store-PayGameCardFragment");
		// The return value of super is ignored, and the inherited view field it fills in is
		// returned instead.
		super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The card request comes after the base setup, so anything prepared there is ready when
		// the request starts.
		super.onActivityCreated(savedInstanceState);

		// 拉取该渠道可用面值卡信息
		requestPayCards(getNowPlatformId());
	}
}
