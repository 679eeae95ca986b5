/*
 * Lists a company's picture ads ("PICTURE" type) in a pull-to-refresh RecyclerView, paged 20 at a
 * time. init wires three layout delegates into a DelegationAdapter and configures XRefreshView. It
 * then starts a refresh, and the listener's onRefresh resets page and list and calls
 * getCompanyList. getCompanyList converts each response item into a RecommendInfo.Data, appends it
 * to list, sets hasMore and pushes list to the adapter; onLoadMore pages forward only while
 * hasMore holds. Item clicks index into the same list to open either the video screen or a web
 * detail page.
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
import com.snail.card.databinding.FmAdvertiserImgBinding;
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

public class AdvertiserImgFm extends BaseFragment<FmAdvertiserImgBinding> {
    private int companyId;
    /**
     * Accumulated rows across all pages loaded since the last refresh. The adapter shows this
     * list, and toAdDetail indexes into it by position.
     */
    private List<CompanyAdListInfo.Data.List> listCom = new ArrayList<>();
    private List<RecommendInfo.Data> list = new ArrayList<>();

    private DelegationAdapter delegationAdapter;
    private BigPicAdapter bigPicAdapter;
    private RightPicAdapter rightPicAdapter;
    private ThreePicAdapter threePicAdapter;

    /**
     * True when the last page came back full. onLoadMore reads it to decide between fetching
     * another page and marking loading complete.
     */
    private boolean hasMore = false;
    private final int LIMIT = 20;
    /**
     * 1-based page number sent with each request; onRefresh resets it to 1 and onLoadMore
     * increments it.
     */
    private int page = 1;

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        vb.rvAdvertiserList.setLayoutManager(linearLayoutManager);
        delegationAdapter = new DelegationAdapter();
        // The three delegates are kept in fields so setListener can attach the same click handler
        // to each layout variant.
        delegationAdapter.addDelegate(bigPicAdapter = new BigPicAdapter());
        delegationAdapter.addDelegate(rightPicAdapter = new RightPicAdapter());
        delegationAdapter.addDelegate(threePicAdapter = new ThreePicAdapter());
        vb.rvAdvertiserList.setAdapter(delegationAdapter);
        initXRefreshView();
        // No direct fetch is made here; the first page goes through the refresh listener installed
        // by initXRefreshView just above.
        vb.xrvAdvertiserRefresh.startRefresh();
        setListener();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AdvertiserAct or this cast throws ClassCastException; companyId is
        // taken from it here so later requests use the activity's intent value.
        AdvertiserAct advertiserAct = (AdvertiserAct) context;
        companyId = advertiserAct.getCompanyId();
    }

    private void setListener() {
        bigPicAdapter.setOnItemClickListener(position -> toAdDetail(position));
        rightPicAdapter.setOnItemClickListener(position -> toAdDetail(position));
        threePicAdapter.setOnItemClickListener(position -> toAdDetail(position));
    }

    /**
     * position comes from the delegate's click and is used as an index into list, the same list
     * the adapter displays. adType "VIDEO" opens VideoAct with the adId; every other type opens
     * ProgressWebViewAct on a detail page built from adId, with the ad title and the isCookie
     * flag.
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
        // Requests one page of "PICTURE" ads for companyId, using the current page and LIMIT.
        NetRequest.getCompanyList("getCompanyList", String.valueOf(companyId), "PICTURE", page, LIMIT, new AbsRequestCallback<CompanyAdListInfo>() {
            @Override
            public void onSuccess(CompanyAdListInfo info) {
                // Both loading indicators are stopped before the response code is checked, so the
                // header and footer settle on success and failure alike.
                if (vb.xrvAdvertiserRefresh != null) {
                    vb.xrvAdvertiserRefresh.stopLoadMore();
                    vb.xrvAdvertiserRefresh.stopRefresh();
                }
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
                        // A full page means more may follow. For example, 20 items with LIMIT 20
                        // sets hasMore true, while 7 items sets it false, and the next pull-up
                        // then marks loading complete.
                        hasMore = info.data.list.size() >= LIMIT;
                    }
                    delegationAdapter.setDataItems(list);
                } else {
                    // Rolls back the increment made by onLoadMore so a retry asks for the same
                    // page. For example, a failed page 3 sets page to 2, and the next pull-up
                    // requests 3 again; page 1 is kept as is.
                    page = page == 1 ? page : --page;
                    ToastUtils.showShort(info.msg);
                }
                // The empty-state panel is decided from the accumulated list, not from this
                // response, so a failed later page keeps the rows already shown.
                none(list.size() <= 0);
            }

            @Override
            public void onError(String msg) {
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
                // A refresh restarts from page 1 and clears list, pushing the empty list to the
                // adapter at once. It also resets the load-complete flag so that pull-up loading
                // works again after the end had been reached.
                page = 1;
                list.clear();
                delegationAdapter.setDataItems(list);
                vb.xrvAdvertiserRefresh.setLoadComplete(false);
                getCompanyList();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // hasMore comes from the previous response; when it is false no request is sent
                // and the footer is switched to its completed state.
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
     * true shows the no-data image and text; false hides the whole panel and also the refresh text
     * inside it.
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
