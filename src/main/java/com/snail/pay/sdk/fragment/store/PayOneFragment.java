/*
 * Store card-selection payment screen that keeps all of the base-class behavior and adds only a
 * log line when its view is built.
 */
package com.snail.pay.sdk.fragment.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.sdk.fragment.base.PayOneBaseFragment;
import com.snail.sdk.core.util.LogUtil;

public class PayOneFragment extends PayOneBaseFragment {
	private static String TAG = "SNAILSDK_PayOneFragment";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LogUtil.i(TAG, "Store-PayOneFragment");
		super.onCreateView(inflater, container, savedInstanceState);
		// Returns the view field assigned by super.onCreateView rather than super's return value.
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
