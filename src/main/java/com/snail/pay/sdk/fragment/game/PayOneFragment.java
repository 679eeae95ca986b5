/*
 * One-step payment screen for games that leaves all behavior to PayOneBaseFragment and only logs
 * when its view is created. Unlike PayDirectOneFragment, it returns the super view directly and
 * sets up no pay-result listener or broadcast receiver of its own.
 */
package com.snail.pay.sdk.fragment.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.base.PayOneBaseFragment;
import com.snail.sdk.core.util.LogUtil;

public class PayOneFragment extends PayOneBaseFragment {

    private static String TAG = SnailPayUtil.getLogTag(PayOneFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        LogUtil.i(TAG, "Game-PayOneFragment");
        return super.onCreateView(inflater, container, savedInstanceState);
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
