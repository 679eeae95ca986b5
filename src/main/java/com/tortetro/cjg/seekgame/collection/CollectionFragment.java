package com.tortetro.cjg.seekgame.collection;

import android.view.View;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.fastdev.FastDevFragment;

/**
 * A game collection (later version): its title bar, which closes the screen on a tap, and its
 * games.
 */
public class CollectionFragment extends FastDevFragment {

    LoadMoreListView loadMoreListView;
    TextView tvTitle;
    View actionbarView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_collection;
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

    void finish() {
        getActivity().finish();
    }
}
