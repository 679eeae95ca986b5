/*
 * Store version of the fixed-amount payment page. It adds a log line and otherwise relies on the
 * base class for view setup, lifecycle and clicks.
 */
package com.snail.pay.fragment.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.PayOneBaseFragment;
import com.snail.sdk.core.util.LogUtil;

public class PayOneFragment extends PayOneBaseFragment {
	private static String logTag = "SNAILSDK_PayOneFragment";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtil.i(logTag, "Store-PayOneFragment");
		// Returns the inherited view that super fills in, not super's return value.
		super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	} 
	@Override
	public void onClick(View v) {
		// Clicks go straight to the base handling.
		super.onClick(v);
	}
}
