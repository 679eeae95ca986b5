package com.tortetro.cjg.detail;

import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.fastdev.FastDevFragment;

/**
 * A game's gift packs (later version's detail page): the list and the button that orders a new
 * pack.
 */
public class GameSpreeFragment extends FastDevFragment {

    LoadMoreListView loadMoreListView;
    TextView mOrderSpree;

    @Override
    protected int getLayoutResId() {
        return R.layout.game_spree_layout;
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

    void orderNewSpree() {
    }
}
