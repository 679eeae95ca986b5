package com.tortetro.cjg.news;

import android.os.Bundle;
import android.view.View;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.BaseLoadingEmptyFragment;
import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.news.adpter.NewsListAdapter;
import com.tortetro.cjg.news.model.NewsListModel;
import com.tortetro.cjg.news.util.NewsApiUtil;
import com.tortetro.cjg.util.ToastUtils;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The news of one channel: the first page on opening, newer articles on a pull down (in front,
 * after a divider), older ones at the end of the list.
 */
public class NewsFragment extends BaseLoadingEmptyFragment
        implements NewsRefreshInterface, LoadMoreListView.OnLoadMoreListener {

    private static final String EXTRA_CHANNEL_ID = "channel_id";

    LoadMoreListView loadMoreListView;
    PtrFrameLayout mPtrFrame;

    private final ArrayList<NewsListModel.ModelItem.DataBean> mNews = new ArrayList<NewsListModel.ModelItem.DataBean>();
    private NewsListAdapter mAdapter;
    private int mChannelId;

    public static NewsFragment newInstance(int channelId) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_CHANNEL_ID, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void handleIntent() {
        mChannelId = getArguments() == null ? 0 : getArguments().getInt(EXTRA_CHANNEL_ID);
    }

    @Override
    protected void initView() {
        mAdapter = new NewsListAdapter(getActivity(), mNews, null);
        loadMoreListView.setAdapter(mAdapter);
        loadMoreListView.enableLoadingMore(true);
        loadMoreListView.setLoadingListener(this);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NewsApiUtil.getNewsData(getActivity(), TAG, NewsFragment.this, mNews, mChannelId,
                        NewsApiUtil.OPRATION_DOWN);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    @Override
    protected void loadData() {
        NewsApiUtil.getNewsData(getActivity(), TAG, this, mNews, mChannelId, NewsApiUtil.OPRATION_UP);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void showNewsSuccess(ArrayList<NewsListModel.ModelItem.DataBean> newsList, boolean isLastPage) {
        if (getView() == null) {
            return;
        }
        mPtrFrame.refreshComplete();
        loadMoreListView.onLoadMoreComplete();
        loadMoreListView.enableLoadingMore(!isLastPage);
        mAdapter.refreshData(newsList);
    }

    @Override
    public void showNewsServerException() {
        if (getView() == null) {
            return;
        }
        mPtrFrame.refreshComplete();
        loadMoreListView.onLoadMoreComplete();
        ToastUtils.showMsg(getActivity(), R.string.empty_error_start);
    }

    @Override
    public void showNewsException(NewsListModel newsListModel) {
        showNewsServerException();
    }
}
