package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import third.viewpagerindicator.CirclePageIndicator;

/**
 * A paged block with a dot indicator under it (quick entries, recharge offers): an
 * AutoScrollViewPager and its CirclePageIndicator.
 */
public class AutoScrollView extends FrameLayout {

    private final AutoScrollViewPager mPager;
    private final CirclePageIndicator mIndicator;

    public AutoScrollView(Context context) {
        this(context, null);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new AutoScrollViewPager(context);
        addView(mPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicator = new CirclePageIndicator(context);
        addView(mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setIsAutoScroll(boolean autoScroll) {
        mPager.setIsAutoScroll(autoScroll);
    }

    public void setAdapter(PagerAdapter adapter) {
        mPager.setAdapter(adapter);
        int count = adapter instanceof RecyclingPagerAdapter
                ? ((RecyclingPagerAdapter) adapter).getCircleCount() : adapter.getCount();
        mIndicator.setViewPager(mPager, count);
    }

    public void hideCircleIndicator() {
        mIndicator.setVisibility(GONE);
    }

    public void startAutoScroll() {
        mPager.startAutoScroll();
    }

    public void stopAutoScroll() {
        mPager.stopAutoScroll();
    }
}
