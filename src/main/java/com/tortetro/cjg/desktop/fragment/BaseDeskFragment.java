package com.tortetro.cjg.desktop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.desktop.drag.ShakeGridView;
import com.tortetro.fastdev.FastDevFragment;

/**
 * A page of the desktop game folder (later version): the toolbar with its title and search icon,
 * the grid of games, and the bar with the add and cancel buttons.
 */
public abstract class BaseDeskFragment extends FastDevFragment {

    ShakeGridView gridView;
    TextView btnOk;
    TextView btnCancle;
    LinearLayout bottomLayout;
    TextView title;
    ImageView ic_search;
    View mToolbar;

    @Override
    protected int getLayoutResId() {
        return R.layout.desk_game_fragment;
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

    void back() {
        getActivity().onBackPressed();
    }
}
