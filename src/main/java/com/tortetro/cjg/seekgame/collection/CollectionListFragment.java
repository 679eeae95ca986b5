package com.tortetro.cjg.seekgame.collection;


import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.fastdev.FastDevFragment;

/**
 * A list of game collections (later version).
 */
public class CollectionListFragment extends FastDevFragment {

    LoadMoreListView loadMoreListView;

    @Override
    protected int getLayoutResId() {
        return R.layout.list_content;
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
}
