/*
 * Mobile-card payment page for the store, with layout and behaviour left to the base class.
 */
package com.snail.pay.fragment.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.PayMobileCardBaseFragment;

public class PayMobileCardFragment extends PayMobileCardBaseFragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base return value is dropped, and the inherited view field set during that call is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);
		return view;
    }
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Nothing is added here to the base activity-created steps.
		super.onActivityCreated(savedInstanceState);
	}
}
