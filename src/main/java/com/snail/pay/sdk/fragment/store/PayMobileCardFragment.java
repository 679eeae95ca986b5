/*
 * Mobile-card payment screen that only defers to its base class: onCreateView builds the view
 * through super and returns the view field that super sets.
 */
package com.snail.pay.sdk.fragment.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.sdk.fragment.base.PayMobileCardBaseFragment;

public class PayMobileCardFragment extends PayMobileCardBaseFragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

}
