/*
 * Base for login fragments: onAttach stores the host, cast to SnailMainActivity, in mActivity; any
 * other host throws ClassCastException.
 */
package com.tortetro.cjg.sdklogin;

import android.app.Activity;

/**
 * Description: 登录工程基本类
 *
 */
public abstract class AlbeDexFragment extends SnailFragment {

    protected SnailMainActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (SnailMainActivity) activity;
    }
}
