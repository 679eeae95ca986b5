/*
 * Shows a paged list of themes that grows as the user nears its end. loadData fetches the first
 * page, and later pages come from loadMore, triggered by a pull-up or by onScroll starting a
 * refresh near the bottom. Each successful ThemeListTask result is appended to mThemeList, after
 * which nextPage advances and the refreshing flag clears so onScroll can trigger the next page.
 * Tapping a theme opens CollectionActivity for its collection with show_album true.
 */
package com.tortetro.cjg.seekgame.theme;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.AbsBasePtrFragment;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.seekgame.recommend.CollectionActivity;
import com.tortetro.cjg.seekgame.theme.adapter.ThemeListAdapter;
import com.tortetro.cjg.seekgame.theme.model.ThemeInfo;
import com.tortetro.cjg.seekgame.theme.model.ThemeListModel;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.cjg.util.json.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import third.pulltorefresh.library.PullToRefreshBase;
import third.pulltorefresh.library.PullToRefreshListView;

public class ThemeFragment extends AbsBasePtrFragment implements
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener, PullToRefreshBase.OnRefreshListener2 {
	
	private static final String TAG = ThemeFragment.class.getSimpleName();
    /**
     * Holds the last page received; loadMore uses its page.totalPageCount to decide whether more
     * pages exist.
     */
    private ThemeListModel mModel = new ThemeListModel();

    private PullToRefreshListView mPtrl;

    private ThemeListAdapter mAdapter;

    /**
     * Accumulates the themes of every page loaded; the adapter is bound to this list.
     */
    private List<ThemeInfo> mThemeList = new ArrayList<ThemeInfo>();
    
    /**
     * Page number the next request asks for. It advances only after a page is bound, so a failed
     * request retries the same page.
     */
    private int nextPage = 1;
    
    /**
     * Set when onScroll starts a refresh and cleared by each task callback, so scrolling does not
     * start a second load while one is pending.
     */
    private boolean refreshing = false;

    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.single_ptr;
    }

    @Override
    protected void initUiID(View fragmentView) {
        mPtrl = (PullToRefreshListView) fragmentView.findViewById(R.id.content);

        mAdapter = new ThemeListAdapter(mParentActivity, mThemeList);

        // This listener and onPullUpToRefresh both lead to loadMore.
        mPtrl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>(){
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            	loadMore();
            }
        });
        mPtrl.setOnRefreshListener(this);
        
        ListView actualListView = mPtrl.getRefreshableView();
        actualListView.setAdapter(mAdapter);
        actualListView.setOnItemClickListener(this);
        actualListView.setOnScrollListener(this);

    }
    
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		loadMore();
	}
	
	private void loadMore() {
		setPullStart(System.currentTimeMillis());
		// Stops once every page is loaded: with totalPageCount 3, nextPage is 4 after pages 1 to 3
		// and no request is made.
		if (nextPage > mModel.page.totalPageCount) {
			// The end-of-list message appears after a delay, and only if the fragment is still
			// attached, since getResources needs an attached fragment.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					if(isAdded())
						ToastUtils.showMsg(getActivity(),getResources().getString(R.string.all_game_loaded));
				}
			}, 2000);
			
			resetRefreshUi();

			return;
		}
		// Uses the same URL pattern as loadData, with the page number in the file name.
		new ThemeListTask("http://api.store.example/cms/appstore/category/theme_" + nextPage + ".json").getNewData(false);
	}

    @Override
    protected void loadData() {
        showLoading();
        ThemeListTask task = new ThemeListTask("http://api.store.example/cms/appstore/category/theme_" + nextPage + ".json");
        task.getChacheData();
    }

    class ThemeListTask extends BaseGetData {
        public ThemeListTask(String urlArgs) {
            super(urlArgs);
        }

        @Override
        protected void bindDataToControls(String resultStr) {
            mModel = JSONUtils.getThemeListModel(resultStr);
            // Appends instead of replacing, so earlier pages stay in the list.
            for (ThemeInfo model : mModel.infos) {
                mThemeList.add(model);
            }
            mAdapter.refreshDate(mThemeList);
            mAdapter.notifyDataSetChanged();
            resetRefreshUi();
            // Checks the accumulated list, so the empty view appears only when no page has given
            // any theme.
            if (mThemeList.isEmpty()) {
                showEmpty();
            }
            nextPage++;
            refreshing = false;
        }

        @Override
        protected void bindNetworkErrorMsg(String networkErrorMsg) {
        	showError();
        	refreshing = false;
        }

        @Override
        protected void bindServerErrorMsg(String serverErrorCode) {
        	super.bindServerErrorMsg(serverErrorCode);
            refreshing = false;
        }
    }

    @Override
    protected void configPullToRefreshModel() {
        mPtrl.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    @Override
    protected PullToRefreshBase getPtrl() {
        return mPtrl;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Reads the item through the ListView, whose positions can count header rows, and relies
        // on the adapter returning ThemeInfo items.
        ThemeInfo themeInfo = (ThemeInfo) mPtrl.getRefreshableView().getItemAtPosition(position);
        Intent intent = new Intent(getActivity(), CollectionActivity.class);
        intent.putExtra("app_model", 4);
        intent.putExtra("sortType", (int) themeInfo.getNCollectionId());
        intent.putExtra("company_name", themeInfo.getSCollectionName());
        intent.putExtra("show_album", true);
        startActivity(intent);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
               int totalItemCount) {
    	// Fires when the last visible item is within two of the end: with 20 items, 15 + 4 >= 20 -
    	// 2 starts a load. An empty list also passes, since 0 + 0 >= -2.
    	if (firstVisibleItem + visibleItemCount >= totalItemCount - 2 && !refreshing) {
    		mPtrl.setRefreshing();
    		refreshing = true;
    	}
    }
}
