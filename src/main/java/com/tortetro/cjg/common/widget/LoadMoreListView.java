package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import third.scrolltab.ScrollTabHolder;

/**
 * A ListView that asks for the next page when it is scrolled to its last row: with loading more
 * enabled it shows a progress footer and tells its OnLoadMoreListener once, until
 * onLoadMoreComplete. Scroll events go on to a ScrollTabHolder (a page under a shared header),
 * and getComputedScrollY gives how far the content has scrolled from its top.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    /** The listener form that the list's own users implement. */
    public interface OnLoadMoreListener extends com.tortetro.cjg.common.widget.OnLoadMoreListener {
    }

    private com.tortetro.cjg.common.widget.OnLoadMoreListener loadingListener;
    private ScrollTabHolder scrollHolder;
    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private View footerView;
    /** Heights of the rows seen so far, by position, to add up the rows above the first visible one. */
    private final SparseIntArray rowHeights = new SparseIntArray();

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LinearLayout footer = new LinearLayout(context);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.addView(new ProgressBar(context));
        footerView = footer;
        super.setOnScrollListener(this);
    }

    public void setLoadingListener(com.tortetro.cjg.common.widget.OnLoadMoreListener listener) {
        loadingListener = listener;
    }

    public void setScrollHolder(ScrollTabHolder holder) {
        scrollHolder = holder;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            onLoadMoreComplete();
        }
    }

    public void enableLoadingMore(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    /** The page has arrived (or failed): the footer goes and the next end of the list asks again. */
    public void onLoadMoreComplete() {
        loadingMore = false;
        if (getFooterViewsCount() > 0 && footerView.getParent() != null) {
            removeFooterView(footerView);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        rowHeights.clear();
        super.setAdapter(adapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (int i = 0; i < getChildCount(); i++) {
            rowHeights.put(firstVisibleItem + i, getChildAt(i).getHeight());
        }
        if (scrollHolder != null) {
            scrollHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, 0);
        }
        if (loadMoreEnabled && !loadingMore && loadingListener != null && totalItemCount > 0
                && visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && getChildCount() > 0 && canScrollVertically(-1)) {
            loadingMore = true;
            addFooterView(footerView, null, false);
            loadingListener.onLoadMore();
        }
    }

    /** How far the content has scrolled from its top, in pixels: the rows above the first visible one and the part of it above the list. */
    public int getComputedScrollY() {
        if (getChildCount() == 0) {
            return 0;
        }
        int first = getFirstVisiblePosition();
        int scrollY = -getChildAt(0).getTop();
        for (int i = 0; i < first; i++) {
            scrollY += rowHeights.get(i, getChildAt(0).getHeight());
        }
        return scrollY;
    }

    /** Every page is loaded: no more loading at the end of the list. */
    public void onNoMoreData() {
        setLoadMoreEnabled(false);
    }

    /** The last page has come: the list asks for no more. */
    public void loadMoreEnd() {
        onNoMoreData();
    }

    /** Gives the list a fixed height in pixels. */
    public void setListHeight(int height) {
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }
}
