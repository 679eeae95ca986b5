package com.tortetro.cjg.seekgame.rank;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.fastdev.FastDevFragment;

/**
 * A games chart (later version's browse page): the list, its update time, the top row and the
 * button that opens the chart's filter.
 */
public class RankFragment extends FastDevFragment {

    LoadMoreListView loadMoreListView;
    TextView updateTime;
    TextView rankFilter;
    RelativeLayout rankTopLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.rank_fragment;
    }

    @Override
    protected void handleIntent() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }

    void showFilterDialog() {
    }
}
