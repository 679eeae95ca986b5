package com.tortetro.cjg.detail;

import android.view.View;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.fastdev.FastDevFragment;

/**
 * A game's comments (later version's detail page): the list and the comment button.
 */
public class CommentListFragment extends FastDevFragment {

    LoadMoreListView loadMoreListView;
    View mBtnComment;

    @Override
    protected int getLayoutResId() {
        return R.layout.comment_layout;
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
