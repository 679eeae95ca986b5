/*
 * Snail-card payment page for the store, with its view and lifecycle built by the base class.
 */
package com.snail.pay.fragment.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.PaySnailCardBaseFragment;

/**
 * 蜗牛卡支付
 */
public class PaySnailCardFragment extends PaySnailCardBaseFragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Returns the inherited view field that the base onCreateView fills in.
		super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}
}
