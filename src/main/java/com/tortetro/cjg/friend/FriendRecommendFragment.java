package com.tortetro.cjg.friend;

import android.view.View;
import android.widget.GridView;

import com.tortetro.cjg.R;
import com.tortetro.fastdev.FastDevFragment;

/**
 * The friends the store recommends (later version): a grid.
 */
public class FriendRecommendFragment extends FastDevFragment {

    GridView recommendFriendView;
    View contentContainer;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_friend_recommend;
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
