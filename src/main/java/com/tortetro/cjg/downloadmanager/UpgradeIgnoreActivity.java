package com.tortetro.cjg.downloadmanager;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.LoadMoreListView;

/**
 * The updates the user chose to ignore (later version): a list.
 */
public class UpgradeIgnoreActivity extends BaseFSActivity {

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
