/*
 * Runs a paged news search for one query and shows the results in the parent fragment's list, with
 * the parent's empty view and guess-you-like list as the fallback. search resets the paging state,
 * clears both adapters and requests page 1. Each load-more scroll requests nextPage for the same
 * searchText. Each successful page is appended to newsList, and the whole list is handed to the
 * news adapter. Page info in the response moves nextPage on, and loading more stops once nextPage
 * passes totalPage.
 */
package com.tortetro.cjg.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tortetro.cjg.common.widget.LoadMoreListView;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.news.adpter.NewsListAdapter;
import com.tortetro.cjg.news.model.NewsListModel;
import com.tortetro.cjg.search.adapter.SearchGameAppAdapter;
import com.tortetro.cjg.search.model.SearchNewsModel;
import com.tortetro.cjg.util.ExtendJsonUtil;
import com.tortetro.fastdev.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsFragment extends GuessFavouriteFragment  implements ISearchTabController, LoadMoreListView.OnLoadMoreListener {

    public static final String TAG = SearchNewsFragment.class.getCanonicalName();
    private List<NewsListModel.ModelItem.DataBean> newsList;
    /**
     * Starts at 1 and is replaced by the server's total page count; if a response has no page
     * info, the previous value is kept.
     */
    private int totalPage = 1;
    private NewsListAdapter mAdapter;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void initView() {
        super.initView();
        searchResultListView.enableLoadingMore(true);
        searchResultListView.setLoadingListener(this);

        // The news adapter starts with no data; it is the list's adapter, so pages fetched later
        // reach the screen through refreshData.
        mAdapter = new NewsListAdapter(getActivity(), null, mRoute);
        searchResultListView.setAdapter(mAdapter);
        searchResultAdapter = new SearchGameAppAdapter(mContext, searchResultList, mRoute);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getEmptyView().setErrorButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button searches again only if the query has a non-whitespace
                // character, so a query of "  " is skipped.
                if (!TextUtils.isEmpty(searchText) && TextUtils.getTrimmedLength(searchText) > 0) {
                    search(searchText);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadSearchResultTask(searchText);
    }


    private void loadSearchResultTask(String tag) {
        FSRequestHelper.newGetRequest(
                buildUrl(tag, nextPage, 3)
                , TAG, SearchNewsModel.class,
                new IFSResponse<SearchNewsModel>() {

                    @Override
                    public void onNetWorkError() {
                        showServerException();
                    }

                    @Override
                    public void onServerError() {
                        showServerException();
                    }

                    @Override
                    public void onSuccess(SearchNewsModel response) {
                        // Called before the branches below, so the list's loading-more state ends
                        // on every success path.
                        searchResultListView.onLoadMoreComplete();
                        if (response == null || ListUtils.isEmpty(response.getList())) {
                            // nextPage of 1 or less means the first page of this search was empty,
                            // so the user gets the empty view and recommendations rather than just
                            // an end-of-list state.
                            if (searchResultListView == null || nextPage <= 1) {
                                clearResult();
                                showEmpty();
                                showGuessYouFavourite();
                            } else {
                                noMoreData();
                            }
                            return;
                        }
                        if (newsList == null) {
                            newsList = new ArrayList<>();
                        }
                        for (NewsListModel.ModelItem.DataBean dataBean : response.getList()) {
                            // Each item's type is set to "0" before the items reach
                            // NewsListAdapter.
                            dataBean.setItemType("0");
                        }
                        newsList.addAll(response.getList());
                        mAdapter.refreshData(newsList);
                        if (response.getPageInfo() != null) {
                            totalPage = response.getPageInfo().getTotalPageCount();
                            // Example: a response for page 2 of 3 sets nextPage to 3, and 3 > 3 is
                            // false, so loading more stays on. After page 3, nextPage is 4 and
                            // noMoreData is called.
                            nextPage = response.getPageInfo().getRequestPageNum() + 1;
                        }
                        if (nextPage > totalPage) {
                            noMoreData();
                        }
                    }

                    @Override
                    public void onException(SearchNewsModel response) {
                        showException(response, null);
                    }
                },
                false,
                true,
                new ExtendJsonUtil()
        );
    }

    @Override
    public void search(String text) {
        this.searchText = text;
        // Resetting nextPage and newsList before the request means the first page takes the
        // first-page branch and starts a fresh list.
        nextPage = 1;
        newsList = null;
        clearResult();
        showLoading();
        loadSearchResultTask(searchText);
    }

    @Override
    public void refreshRoute(int[] route) {
        // No null checks here, so initView must have created both adapters before this is called.
        mRoute = route;
        mAdapter.refreshRoute(route);
        searchResultAdapter.refreshRoute(route);
    }

    @Override
    public void clearResult() {
        mAdapter.refreshData(null);

        if (searchResultAdapter != null) {
            searchResultAdapter.refreshData(null);
            searchResultAdapter.notifyDataSetChanged();
        }
    }
}
