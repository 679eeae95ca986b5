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
        int count = getPageCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(8, 16, 8, 16);
            tab.setText(getPageTitle(i));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentPage(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Fewer tabs than visibleTabs leave room on the right; more share the width alike.
        mTabsContainer.setWeightSum(Math.max(count, mVisibleTabs));
        markTab(mXPager != null ? mXPager.getCurrentItem() : mPager.getCurrentItem());
    }

    protected TextView getTab(int position) {
        return (TextView) mTabsContainer.getChildAt(position);
    }

    private void markTab(int selected) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            getTab(i).setTextColor(getResources().getColor(i == selected ? R.color.big_red : R.color.second_text_color));
        }
    }

    // The same strip on an androidx ViewPager (the later screens), with an outside listener of
    // its page changes.
    private androidx.viewpager.widget.ViewPager mXPager;
    private androidx.viewpager.widget.ViewPager.OnPageChangeListener mXPageListener;

    public void setOnPageChangeListener(androidx.viewpager.widget.ViewPager.OnPageChangeListener listener) {
        mXPageListener = listener;
    }

    public void setViewPager(androidx.viewpager.widget.ViewPager pager, int visibleTabs, PagerSlideEventInterface listener) {
        mXPager = pager;
        mVisibleTabs = Math.max(1, visibleTabs);
        mListener = listener;
        pager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mXPageListener != null) {
                    mXPageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                markTab(position);
                if (mListener != null) {
                    mListener.viewPagerPageSelected(position);
                }
                if (mXPageListener != null) {
                    mXPageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mXPageListener != null) {
                    mXPageListener.onPageScrollStateChanged(state);
                }
            }
        });
        notifyDataSetChanged();
    }

    private int getPageCount() {
        if (mXPager != null) {
            return mXPager.getAdapter() == null ? 0 : mXPager.getAdapter().getCount();
        }
        PagerAdapter adapter = mPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private CharSequence getPageTitle(int position) {
        return mXPager != null ? mXPager.getAdapter().getPageTitle(position) : mPager.getAdapter().getPageTitle(position);
    }

    private void setCurrentPage(int position) {
        if (mXPager != null) {
            mXPager.setCurrentItem(position);
        } else {
            mPager.setCurrentItem(position);
        }
    }
}
