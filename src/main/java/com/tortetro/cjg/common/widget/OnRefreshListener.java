package com.tortetro.cjg.common.widget;

/** Asks a page to load its data again. */
public interface OnRefreshListener {
    void onRefresh();
}
