/*
 * Shows the in-game Snail card screen from the base layout with the game tip hidden, and keeps the
 * base activity setup.
 */
package com.snail.pay.fragment.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.PaySnailCardBaseFragment;

/**
 * 游戏中的SnailCard充值
 */
public class PaySnailCardFragment extends PaySnailCardBaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Works on the view field the base call filled, which is also the value returned.
        GoneTipForGame(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
