/*
 * Shows the user's browsing history as a paged list with pull-to-refresh. A pull-down refresh
 * clears the list and asks for page 1. Each load-more moves to the next page, but only while the
 * last page came back full. Every response is turned into recommendation items and appended to the
 * one list that the three picture adapters draw. Tapping an item opens either a video screen or a
 * web detail page, and an empty list is replaced by a placeholder with a retry button.
 */
package com.snail.card.user;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.kevin.delegationadapter.DelegationAdapter;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.databinding.ActBroswingHistoryBinding;
import com.snail.card.recommend.adapter.BigPicAdapter;
import com.snail.card.recommend.adapter.RightPicAdapter;
import com.snail.card.recommend.adapter.ThreePicAdapter;
import com.snail.card.recommend.entity.RecommendInfo;
import com.snail.card.mine.entity.HistoryInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.VideoAct;
import com.snail.card.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史
 */
public class BrowsingHistoryAct extends BaseActivity<ActBroswingHistoryBinding> {

    /**
     * Holds the three picture delegates added in init and is given the whole accumulated list
     * after each load.
     */
    private DelegationAdapter delegationAdapter;

    private BigPicAdapter bigPicAdapter;
    private RightPicAdapter rightPicAdapter;
    private ThreePicAdapter threePicAdapter;
    /**
     * Page of the last request: set to 1 on refresh, raised by load-more, and lowered again when
     * that page fails.
     */
    private int page;
    /**
     * Every item loaded since the last refresh, in display order; the positions passed to
     * toAdDetail index into it.
     */
    private List<RecommendInfo.Data> list = new ArrayList<>();
    private int limit = 20;//每页请求个数
    /**
     * True when the last page held a full limit of items, so another page may exist; 20 items
     * gives true, 15 gives false and stops further loading.
     */
    private boolean hasMore = false;


    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.browsing_history));
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        vb.rvHistoryList.setLayoutManager(manager);
        delegationAdapter = new DelegationAdapter();
        bigPicAdapter = new BigPicAdapter();
        delegationAdapter.addDelegate(bigPicAdapter);
        rightPicAdapter = new RightPicAdapter();
        delegationAdapter.addDelegate(rightPicAdapter);
        threePicAdapter = new ThreePicAdapter();
        delegationAdapter.addDelegate(threePicAdapter);
        vb.rvHistoryList.setAdapter(delegationAdapter);



        vb.xrvHistoryRefresh.startRefresh();
        initXRefreshView();
        setListener();
    }

    /**
     * All three delegates share toAdDetail, so the position each one reports must be an index into
     * list.
     */
    private void setListener() {
        bigPicAdapter.setOnItemClickListener(this::toAdDetail);
        rightPicAdapter.setOnItemClickListener(this::toAdDetail);
        threePicAdapter.setOnItemClickListener(this::toAdDetail);

        // The retry button hides the placeholder before starting a refresh, which reloads from
        // page 1.
        vb.layoutNone.tvRefresh.setOnClickListener(view -> {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.xrvHistoryRefresh.startRefresh();
        });
    }

    private void toAdDetail(int pos) {
        if (list != null) {
            Intent intent;
            // Only an adType equal to VIDEO opens the video screen, which gets just the id. Any
            // other type, null included, opens the web detail page with the id in its query, the
            // title and the cookie flag.
            if ("VIDEO".equals(list.get(pos).adType)) {//视频详情
                intent = new Intent(this, VideoAct.class);
                intent.putExtra("adId", list.get(pos).adId);
            } else {
                intent = new Intent(this, ProgressWebViewAct.class);
                intent.putExtra("webUrl", "http://ads.example/advert-card-h5/" + "#/advert/detail-picture/?adId=" + list.get(pos).adId);
                intent.putExtra("title", list.get(pos).title);
                intent.putExtra("isCookie", true);
            }
            startActivity(intent);
        }
    }

    /**
     * Requests one page, sending page and limit as strings, so page must be set before the call.
     * Results are appended to list, never replacing it, so a refresh must clear list first.
     */
    private void getBrowsingHistory() {
        NetRequest.history("getClassifyDetail", String.valueOf(page), String.valueOf(limit), new AbsRequestCallback<HistoryInfo>() {
            @Override
            public void onSuccess(HistoryInfo info) {
                if (info.code == 0) {
                    if (info.data != null && info.data.list != null) {
                        hasMore = info.data.list.size() >= limit;
                        // Each history entry is copied into a RecommendInfo.Data so the
                        // recommendation adapters can draw it; adTitle becomes title.
                        for (int i = 0; i < info.data.list.size(); i++) {
                            RecommendInfo.Data data = new RecommendInfo.Data();
                            data.adId = info.data.list.get(i).adId;
                            data.title = info.data.list.get(i).adTitle;
                            data.sketch = info.data.list.get(i).sketch;
                            data.typesetting = info.data.list.get(i).typesetting;
                            data.adType = info.data.list.get(i).adType;
                            list.add(data);
                        }
                    }
                    // Passes the whole accumulated list, so items from earlier pages stay on
                    // screen.
                    delegationAdapter.setDataItems(list);
                } else {
                    // Stepping back keeps the failed page for the next load-more: if page 3 fails,
                    // page drops to 2 and the next load-more asks for 3 again. Page 1 is never
                    // lowered.
                    page = page == 1 ? page : --page;
                    ToastUtils.showShort(info.msg);
                }


                // Both indicators are stopped whichever gesture started the request, and the
                // placeholder appears only when nothing at all has been loaded.
                vb.xrvHistoryRefresh.stopRefresh();
                vb.xrvHistoryRefresh.stopLoadMore();
                none(list.size() <= 0);
            }

            @Override
            public void onError(String errorMsg) {
                // Same rollback as for a rejected response, so a failed load-more page is asked
                // for again.
                page = page == 1 ? page : --page;
                vb.xrvHistoryRefresh.stopRefresh();
                vb.xrvHistoryRefresh.stopLoadMore();
                none(list.size() <= 0);
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    private void initXRefreshView() {
        vb.xrvHistoryRefresh.setMoveForHorizontal(true);
        vb.xrvHistoryRefresh.enableReleaseToLoadMore(false);
        vb.xrvHistoryRefresh.enableRecyclerViewPullUp(true);
        vb.xrvHistoryRefresh.enablePullUpWhenLoadCompleted(true);
        vb.xrvHistoryRefresh.setPullLoadEnable(true);
        vb.xrvHistoryRefresh.setPullRefreshEnable(true);
        vb.xrvHistoryRefresh.setAutoLoadMore(true);
        vb.xrvHistoryRefresh.setPinnedTime(1000);

        //  设置Header
        vb.xrvHistoryRefresh.setCustomHeaderView(new CustomHeader(this, 1000));

        vb.xrvHistoryRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clears first because getBrowsingHistory appends; setLoadComplete(false) lets
                // load-more run again after an earlier end of list.
                list.clear();
                delegationAdapter.setDataItems(list);
                page = 1;
                vb.xrvHistoryRefresh.setLoadComplete(false);
                getBrowsingHistory();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With no further page, no request is sent and the view is marked complete.
                if (hasMore) {
                    page++;
                    getBrowsingHistory();
                } else {
                    vb.xrvHistoryRefresh.setLoadComplete(true);
                }
            }
        });

    }

    /**
     * When true, shows the browsing-history placeholder image and text; when false, hides the
     * placeholder and its retry button.
     */
    private void none(boolean isNone) {
        if (isNone) {
            vb.layoutNone.ivNone.setImageResource(R.drawable.none_browsing_history);
            vb.layoutNone.tvNone.setText(getString(R.string.no_browsing_history));
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
        } else {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.layoutNone.tvRefresh.setVisibility(View.GONE);
        }
    }


}
