/*
 * Shows the in-game game-card screen from the base fragment's layout with the game tip hidden, and
 * requests the card list for the current platform once the activity exists.
 */
package com.snail.pay.fragment.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.PayGameCardBaseFragment;
import com.snail.sdk.core.util.LogUtil;

/**
 * 游戏点卡充值
 */
public class PayGameCardFragment extends PayGameCardBaseFragment {

    private static String logTag = "SNAILSDK_PayOneFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.i(logTag, "Game-PayGameCardFragment");
        super.onCreateView(inflater, container, savedInstanceState);
        // GoneTipForGame acts on the view field the base call filled, and that field is what gets
        // returned, not the base call's return value.
        GoneTipForGame(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int nowPlatformid = getNowPlatformId();
        requestPayCards(nowPlatformid);
    }
}
