package com.tortetro.cjg.detail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.fastdev.FastDevFragment;

/**
 * A game's introduction (later version's detail page): the list, the extra information, and the
 * bottom bar with the download state.
 */
public class IntroduceFragment extends FastDevFragment {

    RelativeLayout mBottomBarView;
    ProgressBar mDownloadProgressBar;
    TextView mDownloadStateView;
    TextView mGameSoldOut;
    View mGameAdditonContainer;
    LoadMoreListView listView;

    @Override
    protected int getLayoutResId() {
        return R.layout.introduce_fragment;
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
