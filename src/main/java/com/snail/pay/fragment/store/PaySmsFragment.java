/*
 * SMS payment page for the store, built entirely by its base class.
 */
package com.snail.pay.fragment.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.PaySmsBaseFragment;

/**
 * 短代短信充值
 *
 */
public class PaySmsFragment extends PaySmsBaseFragment implements View.OnClickListener{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Returns the inherited view field that the base onCreateView fills in.
		super.onCreateView(inflater, container, savedInstanceState);
		return view;
	}
}
