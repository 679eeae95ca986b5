package com.tortetro.cjg.common.widget;

import android.view.View;

/**
 * The loading, empty and error states of a paged list page (an EmptyView beside the list),
 * with the retry that the page hands in.
 */
public class LoadMoreHelper {

    private final LoadMoreListView listView;
    private final EmptyView emptyView;

    public LoadMoreHelper(View parentView, LoadMoreListView listView) {
        this.listView = listView;
        this.emptyView = new EmptyView(parentView.getContext(), listView);
    }

    public void setReloadListener(View.OnClickListener listener) {
        emptyView.setErrorButtonClickListener(listener);
    }

    public void showLoading() {
        emptyView.showLoading();
    }

    /** A page has come: the list shows it and may ask for the next one. */
    public void showContent() {
        emptyView.showNothing();
        listView.onLoadMoreComplete();
    }

    public void showEmpty() {
        emptyView.showEmpty();
        listView.onLoadMoreComplete();
    }

    public void showError() {
        emptyView.showError();
        listView.onLoadMoreComplete();
    }
}
