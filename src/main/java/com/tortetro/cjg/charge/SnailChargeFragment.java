/*
 * Keeps the host as ChargeCenterActivity; attaching this fragment to any other activity throws
 * ClassCastException in onAttach.
 */
package com.tortetro.cjg.charge;

import android.app.Activity;

import com.tortetro.cjg.sdklogin.SnailFragment;

public abstract class SnailChargeFragment extends SnailFragment {
    protected ChargeCenterActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (ChargeCenterActivity) activity;
    }

}
