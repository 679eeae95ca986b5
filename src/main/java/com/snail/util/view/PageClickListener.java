package com.snail.util.view;

import android.view.View;

/**
 * A tap on a tab shows its page, while the tabs are clickable.
 */
class PageClickListener implements View.OnClickListener {

    private final HorizontalPageIndicator indicator;
    private final int page;

    PageClickListener(HorizontalPageIndicator indicator, int page) {
        this.indicator = indicator;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (indicator.indicatorClickable) {
            indicator.setPage(page);
        }
    }
}
