/*
 * Lists a company's video ads ("VIDEO" type) in a pull-to-refresh RecyclerView, paged 20 at a
 * time. init wires three layout delegates into a DelegationAdapter, fetches the first page
 * directly with getCompanyList, and then configures XRefreshView. Each response is converted into
 * RecommendInfo.Data rows appended to list, hasMore is set from the page size, and the whole list
 * is pushed to the adapter. Pull-down refresh resets page and list, and pull-up fetches the next
 * page only while hasMore holds. Item clicks index into list to open VideoAct or a web detail
 * page.
 */
package com.snail.card.video;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.kevin.delegationadapter.DelegationAdapter;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.databinding.FmAdvertiserVideoBinding;
import com.snail.card.recommend.adapter.BigPicAdapter;
import com.snail.card.recommend.adapter.RightPicAdapter;
import com.snail.card.recommend.adapter.ThreePicAdapter;
import com.snail.card.recommend.entity.RecommendInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.mine.entity.CompanyAdListInfo;
import com.snail.card.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

public class AdvertiserVideoFm extends BaseFragment<FmAdvertiserVideoBinding> {
    private int companyId;
    private List<CompanyAdListInfo.Data.List> listCom = new ArrayList<>();
    /**
     * Rows accumulated across every page since the last refresh; it is both the adapter's data and
     * the source that toAdDetail indexes.
     */
    private List<RecommendInfo.Data> list = new ArrayList<>();

    private DelegationAdapter delegationAdapter;
    private BigPicAdapter bigPicAdapter;
    private RightPicAdapter rightPicAdapter;
    private ThreePicAdapter threePicAdapter;

    /**
     * Set by each successful response; onLoadMore fetches another page only when this is true.
     */
    private boolean hasMore = false;
    private final int LIMIT = 20;
    /**
     * 1-based page sent with the request; reset to 1 on refresh, incremented on load more, and
     * rolled back by one when a request fails.
     */
    private int page = 1;

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        vb.rvAdvertiserList.setLayoutManager(linearLayoutManager);
        delegationAdapter = new DelegationAdapter();
        delegationAdapter.addDelegate(bigPicAdapter = new BigPicAdapter());
        delegationAdapter.addDelegate(rightPicAdapter = new RightPicAdapter());
        delegationAdapter.addDelegate(threePicAdapter = new ThreePicAdapter());
        vb.rvAdvertiserList.setAdapter(delegationAdapter);
        // The first page is requested here directly, with a progress dialog, rather than through a
        // refresh started on XRefreshView.
        getCompanyList();
        initXRefreshView();
        setListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be AdvertiserAct, otherwise the cast throws; companyId is copied so
        // every request in this fragment targets the activity's company.
        AdvertiserAct advertiserAct = (AdvertiserAct) context;
        companyId = advertiserAct.getCompanyId();
    }

    private void setListener() {
        bigPicAdapter.setOnItemClickListener(position -> toAdDetail(position));
        rightPicAdapter.setOnItemClickListener(position -> toAdDetail(position));
        threePicAdapter.setOnItemClickListener(position -> toAdDetail(position));
    }

    /**
     * position indexes list, which is what the adapter shows. adType "VIDEO" opens VideoAct with
     * the adId; any other type opens ProgressWebViewAct on a detail page built from adId, with the
     * title and isCookie set to true.
     */
    private void toAdDetail(int position) {
        if (list != null) {
            Intent intent = null;
            if ("VIDEO".equals(list.get(position).adType)) {
                intent = new Intent(getActivity(), VideoAct.class);
                intent.putExtra("adId", list.get(position).adId);
            } else {
                intent = new Intent(getActivity(), ProgressWebViewAct.class);
                intent.putExtra("webUrl", "http://ads.example/advert-card-h5/#/advert/detail-picture/?adId=" + list.get(position).adId);
                intent.putExtra("title", list.get(position).title);
                intent.putExtra("isCookie", true);
            }
            startActivity(intent);
        }
    }

    private void getCompanyList() {
        // Every request shows the progress dialog, and both callbacks below call hideProgress to
        // close it.
        showProgress("");
        // Same request shape as the picture tab, but with the type "VIDEO".
        NetRequest.getCompanyList("getCompanyList", String.valueOf(companyId), "VIDEO", page, LIMIT, new AbsRequestCallback<CompanyAdListInfo>() {
            @Override
            public void onSuccess(CompanyAdListInfo info) {
                vb.xrvAdvertiserRefresh.stopLoadMore();
                vb.xrvAdvertiserRefresh.stopRefresh();
                if (info.code == 0) {
                    if (info.data != null) {
                        for (int i = 0; i < info.data.list.size(); i++) {
                            RecommendInfo.Data data = new RecommendInfo.Data();
                            data.adId = info.data.list.get(i).adId;
                            data.title = info.data.list.get(i).adTitle;
                            data.sketch = info.data.list.get(i).sketch;
                            data.typesetting = info.data.list.get(i).typesetting;
                            data.adType = info.data.list.get(i).adType;
                            list.add(data);
                        }
                        // A page that fills LIMIT, such as 20 of 20, keeps load more enabled,
                        // while a shorter one, such as 5, ends it at the next pull-up.
                        hasMore = info.data.list.size() >= LIMIT;
                    }
                    delegationAdapter.setDataItems(list);
                } else {
                    // Undoes onLoadMore's increment so the failed page is asked for again next
                    // time; for example, page 4 fails, becomes 3, and the next pull-up requests 4.
                    // Page 1 never goes below 1.
                    page = page == 1 ? page : --page;
                    ToastUtils.showShort(info.msg);
                }
                // The empty state is based on the total rows held, so rows from earlier pages stay
                // visible after a failed page.
                none(list.size() <= 0);
                hideProgress();
            }

            @Override
            public void onError(String msg) {
                hideProgress();
                page = page == 1 ? page : --page;
                none(list.size() <= 0);
                vb.xrvAdvertiserRefresh.stopRefresh();
                vb.xrvAdvertiserRefresh.stopLoadMore();
                ToastUtils.showShort(msg);
            }
        });
    }

    private void initXRefreshView() {
        vb.xrvAdvertiserRefresh.setMoveForHorizontal(true);
        vb.xrvAdvertiserRefresh.enableReleaseToLoadMore(false);
        vb.xrvAdvertiserRefresh.enableRecyclerViewPullUp(true);
        vb.xrvAdvertiserRefresh.enablePullUpWhenLoadCompleted(true);
        //true为可上拉加载,false为不可上拉加载
        vb.xrvAdvertiserRefresh.setPullLoadEnable(true);
        //true为可下拉刷新,false为不可下拉刷新
        vb.xrvAdvertiserRefresh.setPullRefreshEnable(true);
        //滑动到底部是否自动加载更多
        vb.xrvAdvertiserRefresh.setAutoLoadMore(true);
        //保持上次位置的时间（ms）
        vb.xrvAdvertiserRefresh.setPinnedTime(1000);
        vb.xrvAdvertiserRefresh.setCustomHeaderView(new CustomHeader(getContext(), 1000));
        vb.xrvAdvertiserRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Starts over from page 1 with an empty list shown immediately, and clears the
                // load-complete state so pulling up can fetch pages again.
                page = 1;
                list.clear();
                delegationAdapter.setDataItems(list);
                vb.xrvAdvertiserRefresh.setLoadComplete(false);
                getCompanyList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With no more pages, the footer is marked complete instead of sending a request.
                if (hasMore) {
                    page++;
                    getCompanyList();
                } else {
                    vb.xrvAdvertiserRefresh.setLoadComplete(true);
                }
            }
        });
    }

    /**
     * true shows the no-data image and message; false hides the panel along with its refresh text.
     */
    private void none(boolean visible) {
        if (visible) {
            vb.layoutNone.ivNone.setImageResource(R.drawable.none_browsing_history);
            vb.layoutNone.tvNone.setText(getString(R.string.no_data));
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
        } else {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.layoutNone.tvRefresh.setVisibility(View.GONE);
        }
    }
}
