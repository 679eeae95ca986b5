/*
 * Shows the in-game PayOne screen. It adds a log line on view creation and otherwise passes
 * creation, activity setup and clicks straight to PayOneBaseFragment.
 */
package com.snail.pay.fragment.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.PayOneBaseFragment;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.LogUtil;

/**
 * 游戏中的PayOne充值界面
 */
public class PayOneFragment extends PayOneBaseFragment {

    /**
     * The tag is built from the class by SnailPayUtil and used for the log line in onCreateView.
     */
    private static String logTag = SnailPayUtil.getLogTag(PayOneFragment.class);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.i(logTag, "Game-PayOneFragment");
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
