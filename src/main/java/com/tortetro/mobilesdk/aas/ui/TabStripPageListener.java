package com.tortetro.mobilesdk.aas.ui;

import android.support.v4.view.ViewPager;

/**
 * Page changes seen by the tab strip: the tab the user leaves keeps its typed text, so nothing
 * more is needed than to follow the pager.
 */
final class TabStripPageListener implements ViewPager.OnPageChangeListener {
    private final ChangePwdActivity activity;

    TabStripPageListener(ChangePwdActivity activity) {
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
