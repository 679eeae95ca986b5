/*
 * Card payment screen for games: it takes the view that PaySnailCardBaseFragment builds, passes it
 * to GoneTipForGame and returns it; clicks are handled by the base class.
 */
package com.snail.pay.sdk.fragment.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.sdk.fragment.base.PaySnailCardBaseFragment;

public class PaySnailCardFragment extends PaySnailCardBaseFragment implements
		View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		GoneTipForGame(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

}
