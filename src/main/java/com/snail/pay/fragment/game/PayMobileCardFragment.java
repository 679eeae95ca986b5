/*
 * Shows the in-game mobile-card screen, reusing the base fragment's view and lifecycle unchanged.
 */
package com.snail.pay.fragment.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.PayMobileCardBaseFragment;

/**
 * 游戏手机卡充值
 */
public class PayMobileCardFragment extends PayMobileCardBaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Returns the inherited view field that the base onCreateView fills, rather than the value
        // that call returns.
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
