package com.tortetro.cjg.search.adapter;

import android.view.View;

import com.tortetro.cjg.detail.DetailActivity;
import com.tortetro.cjg.search.model.SearchInfo;

/**
 * A tap on a shake popup row: opens the app's detail screen, with the adapter's route.
 */
class SearchItemClickListener implements View.OnClickListener {

    private final ShakePopupApdapter adapter;
    private final SearchInfo searchInfo;

    SearchItemClickListener(ShakePopupApdapter adapter, SearchInfo searchInfo, int position) {
        this.adapter = adapter;
        this.searchInfo = searchInfo;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(DetailActivity.newIntent(adapter.activity, searchInfo.getnAppId(), adapter.ids));
    }
}
