package com.tortetro.cjg.friend;


import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.fastdev.FastDevFragment;

/**
 * The accounts found by a friend search (later version).
 */
public class FriendAccountSearchFragment extends FastDevFragment {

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
