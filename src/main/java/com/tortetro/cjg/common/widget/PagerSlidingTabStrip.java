package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.PagerSlideEventInterface;

/**
 * The tab row of a ViewPager: one tab for each page, titled by the adapter, the current one in
 * red. A tab click turns the pager; a page change moves the mark and tells the listener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    protected final LinearLayout mTabsContainer;
    protected ViewPager mPager;
    private PagerSlideEventInterface mListener;
    private int mVisibleTabs = 1;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Binds the strip to the pager; visibleTabs tabs share the width. */
    public void setViewPager(ViewPager pager, int visibleTabs, PagerSlideEventInterface listener) {
        mPager = pager;
        mVisibleTabs = Math.max(1, visibleTabs);
        mListener = listener;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
                if (mListener != null) {
                    mListener.viewPagerPageSelected(position);
                }
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(8, 16, 8, 16);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Fewer tabs than visibleTabs leave room on the right; more share the width alike.
        mTabsContainer.setWeightSum(Math.max(count, mVisibleTabs));
        markTab(mPager.getCurrentItem());
    }

    protected TextView getTab(int position) {
        return (TextView) mTabsContainer.getChildAt(position);
    }

    private void markTab(int selected) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            getTab(i).setTextColor(getResources().getColor(i == selected ? R.color.big_red : R.color.second_text_color));
        }
    }
}
