package com.tortetro.mobilesdk.aas.ui;

import android.support.v4.view.ViewPager;

/**
 * The pager's own listener, until the tab strip takes the pager over.
 */
final class PageChangeListener implements ViewPager.OnPageChangeListener {
    private final ChangePwdActivity activity;

    PageChangeListener(ChangePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.hideProgress();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
