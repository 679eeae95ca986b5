/*
 * Mobile card payment screen for games that adds no behavior to PayMobileCardBaseFragment; it
 * returns the view field the base class sets during onCreateView, so the super call has to come
 * first.
 */
package com.snail.pay.sdk.fragment.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.sdk.fragment.base.PayMobileCardBaseFragment;

public class PayMobileCardFragment extends PayMobileCardBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
