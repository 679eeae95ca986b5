package com.tortetro.cjg.detail;

import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.fastdev.FastDevFragment;

/**
 * A game's forum posts (later version's detail page): the list and the post button.
 */
public class ForumFragment extends FastDevFragment {

    LoadMoreListView loadMoreListView;
    TextView mPostView;

    @Override
    protected int getLayoutResId() {
        return R.layout.forum_layout;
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
