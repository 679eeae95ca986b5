package com.tortetro.cjg.common.widget;

/**
 * Told by a LoadMoreListView when the list has been scrolled to its end and the next page is due.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
