package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The benefit hall's tab row, whose tabs also show how many new items wait in them.
 */
public class BenefitPagerSlidingTabStrip extends PagerSlidingTabStrip {

    public BenefitPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows num after the tab's title; 0 or less shows the title alone. */
    public void setTabNum(int position, int num) {
        TextView tab = getTab(position);
        if (tab == null || mPager == null || mPager.getAdapter() == null) {
            return;
        }
        CharSequence title = mPager.getAdapter().getPageTitle(position);
        tab.setText(num > 0 ? title + " (" + num + ")" : title);
    }
}
