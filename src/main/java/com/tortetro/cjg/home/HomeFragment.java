package com.tortetro.cjg.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.squareup.otto.Subscribe;
import com.tortetro.cjg.MainActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.BaseModuleFragment;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.common.widget.PullDownRefreshHeader;
import com.tortetro.cjg.common.widget.TBLayout;
import com.tortetro.cjg.event.AppAppointmentEvent;
import com.tortetro.cjg.event.DownloadInfoChangeEvent;
import com.tortetro.cjg.event.TabClickedEvent;
import com.tortetro.cjg.home.model.HomePageModel;
import com.tortetro.cjg.home.model.ModuleModel;
import com.tortetro.cjg.home.widget.HomeNewsTitleView;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.news.NewsRefreshInterface;
import com.tortetro.cjg.news.adpter.NewsListAdapter;
import com.tortetro.cjg.news.model.ChannelListModel;
import com.tortetro.cjg.news.model.NewsListModel;
import com.tortetro.cjg.news.util.NewsApiUtil;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.ExtendHomeJsonUtil;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.MainThreadBus;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.fastdev.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import third.commonsware.cwac.merge.MergeAdapter;
import third.scrolltab.ScrollTabHolder;

/**
 * The home page of the main screen: the store's home modules in a list that a pull refreshes.
 * Past the end of the list the news takes the page (its top and bottom pages, mContentLayout): a
 * row of the shown news channels over the news of the chosen one, older news at the end of the
 * list. The row's back icon, or a tap on the home tab, brings the modules back.
 */
public class HomeFragment extends BaseModuleFragment implements ScrollTabHolder,
        HomeNewsTitleView.RefreshChannelNewsListener, NewsRefreshInterface {

    /** The tab id of this page in MainActivity. */
    private static final int TAB_ID = MainActivity.TAB_HOME;
    private static final int REFRESH = 1;

    LoadMoreListView loadMoreListView;
    LoadMoreListView newsListView;
    PtrFrameLayout mPtrFrame;
    TBLayout mContentLayout;
    HomeNewsTitleView newsTitleView;
    View newsLayoutView;

    private int refreshType = 0;
    private int mChannelId;
    private final ArrayList<NewsListModel.ModelItem.DataBean> mNews = new ArrayList<NewsListModel.ModelItem.DataBean>();
    private NewsListAdapter mNewsAdapter;

    @Override
    @Subscribe
    public void onDownloadInfoChange(DownloadInfoChangeEvent event) {
        downloadInfoChange(event);
    }

    @Subscribe
    public void appointmentAppEvent(AppAppointmentEvent event) {
        super.appointmentApp(event);
    }

    @Subscribe
    public void scrollTop(TabClickedEvent event) {
        if (event == null || event.getTabPosition() != TAB_ID || loadMoreListView == null) {
            return;
        }
        if (mContentLayout.isBottomShown()) {
            backToTop();
            return;
        }
        loadMoreListView.setSelection(0);
        mPtrFrame.autoRefresh();
    }

    @Override
    protected LoadMoreListView getListView() {
        return loadMoreListView;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void handleIntent() {
        mRoute = new int[]{-1, -1, -1, -1, -1, -1, -1, -1, -1};
        MainThreadBus.getInstance().register(this);
    }

    @Override
    protected void initView() {
        // Under the main screen's toolbar, which lies over the pages.
        if (getActivity() instanceof MainActivity) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
            layoutParams.setMargins(0, getResources().getDimensionPixelSize(R.dimen.actionbar_height) + ComUtil.getStatesBarHeight(), 0, 0);
            mContentLayout.setLayoutParams(layoutParams);
        }

        loadMoreListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        loadMoreListView.setScrollHolder(this);
        // The end of the modules opens the news.
        loadMoreListView.setLoadingListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreListView.onLoadMoreComplete();
                if (!ListUtils.isEmpty(mNews)) {
                    mContentLayout.switchToBottom();
                }
            }
        });
        loadMoreListView.enableLoadingMore(true);

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshType = REFRESH;
                loadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, loadMoreListView, header);
            }
        });
        PullDownRefreshHeader header = new PullDownRefreshHeader(getActivity(), null, null);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        mPtrFrame.setHeaderView(header);
        mPtrFrame.addPtrUIHandler(header);
        mPtrFrame.disableWhenHorizontalMove(true);

        mNewsAdapter = new NewsListAdapter(getActivity(), mNews, mRoute);
        newsListView.setAdapter(mNewsAdapter);
        newsListView.setLoadingListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                NewsApiUtil.getNewsData(getActivity(), TAG, HomeFragment.this, mNews, mChannelId, NewsApiUtil.OPRATION_UP);
            }
        });
        newsListView.enableLoadingMore(true);
    }

    @Override
    protected void loadData() {
        if (refreshType != REFRESH) {
            showLoading();
        }
        FSRequestHelper.newGetRequest(JsonUrl.getJsonUrl().JSON_URL_HOME, TAG, HomePageModel.class,
                new IFSResponse<HomePageModel>() {
                    @Override
                    public void onSuccess(HomePageModel homePageModel) {
                        refreshDone();
                        resetRefreshUi();
                        if (homePageModel != null && !ListUtils.isEmpty(homePageModel.getList())) {
                            if (appInfoList != null) {
                                appInfoList.clear();
                            }
                            // each module's games, known by the module's id, for the modules that list them
                            for (ModuleModel module : homePageModel.getList()) {
                                if (module.getChilds() != null && module.getcTemplateId() != null) {
                                    parseGameExtras(module.getChilds(), module.getiId(), module.getcTemplateId(), false);
                                }
                            }
                            mergeAdapter = new MergeAdapter();
                            showUI(mergeAdapter, homePageModel.getList());
                            queryDb();
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onException(HomePageModel model) {
                        if (refreshDone()) {
                            showExceptionMsg(model, null);
                        } else {
                            showException(model, null);
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        if (!refreshDone()) {
                            showServerException();
                        }
                    }

                    @Override
                    public void onServerError() {
                        if (!refreshDone()) {
                            showServerException();
                        }
                    }
                }, true, true, new ExtendHomeJsonUtil());
        loadChannels();
    }

    /** Ends a pull refresh; true if this load was one (its list stays on error). */
    private boolean refreshDone() {
        if (refreshType != REFRESH) {
            return false;
        }
        refreshType = 0;
        mPtrFrame.refreshComplete();
        return true;
    }

    /** The shown channels make the title row; the first one's news fills the news page. */
    private void loadChannels() {
        FSRequestHelper.newGetRequest(JsonUrl.getJsonUrl().JSON_URL_NEWS_CHANNEL_LIST, TAG, ChannelListModel.class,
                new IFSResponse<ChannelListModel>() {
                    @Override
                    public void onSuccess(ChannelListModel result) {
                        if (getView() == null || result == null || result.getItem() == null) {
                            return;
                        }
                        List<ChannelListModel.ModelItem> shown = new ArrayList<ChannelListModel.ModelItem>();
                        for (ChannelListModel.ModelItem item : result.getItem()) {
                            if (item.isShow()) {
                                shown.add(item);
                            }
                        }
                        if (shown.isEmpty()) {
                            return;
                        }
                        mChannelId = shown.get(0).getChannelId();
                        newsTitleView.initNewsTitle(getActivity(), mChannelId, shown, HomeFragment.this);
                        refreshChannelNews(mChannelId);
                    }

                    @Override
                    public void onNetWorkError() {
                    }

                    @Override
                    public void onServerError() {
                    }

                    @Override
                    public void onException(ChannelListModel result) {
                    }
                }, false);
    }

    @Override
    public void refreshChannelNews(int channelId) {
        mChannelId = channelId;
        mNews.clear();
        mNewsAdapter.refreshData(mNews);
        newsListView.enableLoadingMore(true);
        NewsApiUtil.getNewsData(getActivity(), TAG, this, mNews, mChannelId, NewsApiUtil.OPRATION_UP);
    }

    @Override
    public void backToTop() {
        mContentLayout.switchToTop();
        loadMoreListView.setSelection(0);
    }

    @Override
    public void showNewsSuccess(ArrayList<NewsListModel.ModelItem.DataBean> newsList, boolean isLastPage) {
        if (getView() == null) {
            return;
        }
        newsListView.onLoadMoreComplete();
        newsListView.enableLoadingMore(!isLastPage);
        mNewsAdapter.refreshData(newsList);
    }

    @Override
    public void showNewsServerException() {
        if (getView() == null) {
            return;
        }
        newsListView.onLoadMoreComplete();
        ToastUtils.showMsg(getActivity(), R.string.empty_error_start);
    }

    @Override
    public void showNewsException(NewsListModel newsListModel) {
        showNewsServerException();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).changeSearchView(TAB_ID, loadMoreListView.getComputedScrollY());
        }
    }

    @Override
    public void adjustScroll(int scrollHeight) {
    }

    @Override
    protected void saveData(Bundle outState) {
    }

    @Override
    protected void restoreData(Bundle savedInstanceState) {
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainThreadBus.getInstance().unregister(this);
    }
}
