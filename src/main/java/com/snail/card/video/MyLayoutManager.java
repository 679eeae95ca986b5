/*
 * Turns a LinearLayoutManager into a one-page-at-a-time pager. A PagerSnapHelper snaps scrolling
 * to a single child, and child attach/detach events and scroll-state changes are turned into
 * OnViewPagerListener calls. The helper and the child listener are hooked up when the RecyclerView
 * attaches. Both scroll methods store the last delta in mDrift, which the detach callback reads to
 * tell whether a released page left as next or previous.
 */
package com.snail.card.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * 分页滚动管理类
 * </p>
 */
public class MyLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private PagerSnapHelper mPagerSnapHelper;

    private OnViewPagerListener mOnViewPagerListener;

    private RecyclerView mRecyclerView;

    /**
     * Last dy or dx handed to a scroll. Zero or positive is reported as next.
     */
    private int mDrift;

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        mOnViewPagerListener = onViewPagerListener;
    }

    public MyLayoutManager(Context context) {
        super(context);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        mRecyclerView = view;
        mRecyclerView.addOnChildAttachStateChangeListener(this);
        // The snap helper is attached here rather than in the constructor, because it needs the
        // RecyclerView.
        mPagerSnapHelper.attachToRecyclerView(view);
        super.onAttachedToWindow(view);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (mRecyclerView != null) {
            mRecyclerView.removeOnChildAttachStateChangeListener(this);
        }
    }

    @Override
    public boolean canScrollVertically() {
        // Always true, whatever orientation was passed to the constructor.
        return true;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        int position = getPosition(view);
        // Fires onInitComplete only when this is the sole attached child, as when the first page
        // lays out. isRight is true when that page is the last item.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete(position, position == getItemCount() - 1, view);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        // Direction comes from mDrift. For example, a last dy of 40 reports isNext true, and -40
        // reports false.
        if (mDrift >= 0) {
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onPageRelease(true, getPosition(view), view);
            }
        } else {
            if (mOnViewPagerListener != null) {
                mOnViewPagerListener.onPageRelease(false, getPosition(view), view);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                // When scrolling stops, the snapped page is reported as selected, but only while
                // exactly one child is attached, so a partly visible neighbour suppresses the
                // call.
                View view = mPagerSnapHelper.findSnapView(this);
                if (view != null) {
                    int position = getPosition(view);
                    if (mOnViewPagerListener != null && getChildCount() == 1) {
                        mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1, view);
                    }
                }
            }
            break;
            case RecyclerView.SCROLL_STATE_DRAGGING: {
                View view = mPagerSnapHelper.findSnapView(this);
                if (view != null) {
                    int position = getPosition(view);
                }
            }
            break;
            case RecyclerView.SCROLL_STATE_SETTLING: {
                View view = mPagerSnapHelper.findSnapView(this);
                if (view != null) {
                    int position = getPosition(view);
                }
            }
            break;
            default:
        }


    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The delta is recorded before scrolling, so detach callbacks fired during the scroll
        // already see it.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

}
