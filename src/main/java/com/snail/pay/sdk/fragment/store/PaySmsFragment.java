/*
 * SMS payment screen that builds its view through the base class and returns the view field that
 * super fills.
 */
package com.snail.pay.sdk.fragment.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.snail.pay.sdk.fragment.base.PaySmsBaseFragment;

public class PaySmsFragment extends PaySmsBaseFragment implements View.OnClickListener {
  

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }


}
