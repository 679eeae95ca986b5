/*
 * Card payment screen for games: the base class builds the view, which is then passed to
 * GoneTipForGame. Once the activity exists, the cards on offer are requested for the current
 * platform id from getNowPlatformId.
 */
package com.snail.pay.sdk.fragment.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.sdk.fragment.base.PayGameCardBaseFragment;
import com.snail.sdk.core.util.LogUtil;

public class PayGameCardFragment extends PayGameCardBaseFragment {
	private static String TAG = "SNAILSDK_PayOneFragment";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		LogUtil.i(TAG, "Game-PayGameCardFragment");
		super.onCreateView(inflater, container, savedInstanceState);
		GoneTipForGame(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requestPayCards(getNowPlatformId());

	}

}
