/*
 * Shows game collections in a list with pull-to-refresh turned off. loadData shows the loading
 * state and starts a GameSortListTask for the collection JSON. When that task delivers a result
 * string, its callback parses it into a new model, hands the model's list to the shared adapter
 * and redraws the rows. It falls back to the empty state when there are no collections, or to the
 * error state on a network error.
 */
package com.tortetro.cjg.seekgame.sort;

import android.view.View;
import android.widget.ListView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.GameCollectionModel;
import com.tortetro.cjg.common.ui.AbsBasePtrFragment;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.seekgame.sort.adapter.SortListItemAdapter;
import com.tortetro.cjg.util.json.JSONUtils;

import third.pulltorefresh.library.PullToRefreshBase;
import third.pulltorefresh.library.PullToRefreshListView;

public class SortFragment extends AbsBasePtrFragment {

    /**
     * Replaced whole on each successful result, so the adapter must be handed the new list
     * explicitly instead of keeping the first one.
     */
    private GameCollectionModel mModel = new GameCollectionModel();

    private PullToRefreshListView mPtrl;

    private SortListItemAdapter mAdapter;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sort_layout;
    }

    @Override
    protected void initUiID(View fragmentView) {
        mPtrl = (PullToRefreshListView) fragmentView.findViewById(R.id.content);

        mAdapter = new SortListItemAdapter(mParentActivity, mModel.infos);
        ListView actualListView = mPtrl.getRefreshableView();
        actualListView.setAdapter(mAdapter);
    }

    @Override
    protected void loadData() {
        showLoading();
        GameSortListTask task = new GameSortListTask("http://api.store.example/cms/appstore/category/collection.json");
        task.getChacheData();
    }

    class GameSortListTask extends BaseGetData {
        public GameSortListTask(String urlArgs) {
            super(urlArgs);
        }

        @Override
        protected void bindDataToControls(String resultStr) {
            mModel = JSONUtils.getGameCollectionModel(resultStr);
            // refreshData only swaps the adapter's list reference, so notifyDataSetChanged must
            // follow for the rows to redraw.
            mAdapter.refreshData(mModel.infos);
            mAdapter.notifyDataSetChanged();
            resetRefreshUi();
            // The empty view is chosen after binding and resetting the refresh UI, so an empty
            // result still clears the loading state first.
            if (mModel.infos.isEmpty()) {
                showEmpty();
            }
        }

        @Override
        protected void bindNetworkErrorMsg(String networkErrorMsg) {
        	showError();
        }
    }

    @Override
    protected void configPullToRefreshModel() {
        // Pulling is disabled, so data comes only from loadData.
        mPtrl.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected PullToRefreshBase getPtrl() {
        return mPtrl;
    }
}
