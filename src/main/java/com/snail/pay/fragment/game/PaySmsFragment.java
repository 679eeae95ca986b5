/*
 * Shows the in-game SMS payment screen, taking its view from PaySmsBaseFragment unchanged; click
 * handling is inherited from the base class.
 */
package com.snail.pay.fragment.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.fragment.base.PaySmsBaseFragment;

/**
 * @desc 游戏短信支付
 */
public class PaySmsFragment extends PaySmsBaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
