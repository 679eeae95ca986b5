/*
 * Shows the user's browsing history as a paged, pull-to-refresh list of ads. Pulling down resets
 * to page 1, clears the list and fetches; pulling up fetches the next page only while the last
 * page was full. Each reply's history entries are copied into RecommendInfo.Data items and
 * appended to the shared list, which the delegation adapter renders with one of three item
 * layouts. Tapping an item opens a video screen or a web detail screen, depending on its ad type.
 */
package com.snail.card.mine.activity;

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
import com.snail.card.home.adapter.BigPicAdapter;
import com.snail.card.home.adapter.RightPicAdapter;
import com.snail.card.home.adapter.ThreePicAdapter;
import com.snail.card.home.entity.RecommendInfo;
import com.snail.card.mine.entity.HistoryInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.VideoAct;
import com.snail.card.widget.CustomHeader;

import java.util.ArrayList;
import java.util.List;

public class BrowsingHistoryAct extends BaseActivity<ActBroswingHistoryBinding> {

    private RightPicAdapter rightPicAdapter;
    private ThreePicAdapter threePicAdapter;
    private BigPicAdapter bigPicAdapter;
    private DelegationAdapter delegationAdapter;
    /**
     * Accumulates every loaded page. Item clicks index into it, so it must stay in the same order
     * as the adapter's items.
     */
    private List<RecommendInfo.Data> list = new ArrayList<>();

    /**
     * Current page: set to 1 on each refresh, raised by one per load-more, and lowered by one when
     * a request fails.
     */
    private int page;
    private int limit = 20;
    /**
     * True when the last page returned at least limit items. For example, 20 items with a limit of
     * 20 allows another load, while 13 items stops paging.
     */
    private boolean hasMore = false;

    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.browsing_history));

        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        vb.rvHistoryList.setLayoutManager(manager);

        //广告适配器
        delegationAdapter = new DelegationAdapter();
        // Each of the three item adapters is registered as a delegate, so the single adapter set
        // on the RecyclerView picks a layout per item.
        bigPicAdapter = new BigPicAdapter();
        delegationAdapter.addDelegate(bigPicAdapter);
        rightPicAdapter = new RightPicAdapter();
        delegationAdapter.addDelegate(rightPicAdapter);
        threePicAdapter = new ThreePicAdapter();
        delegationAdapter.addDelegate(threePicAdapter);
        vb.rvHistoryList.setAdapter(delegationAdapter);
        // Starts a refresh on the refresh view; the actual fetching is done by the onRefresh
        // handler set in initXRefreshView.
        vb.xrvHistoryRefresh.startRefresh();
        initXRefreshView();
        setListener();
    }

    private void setListener() {
        bigPicAdapter.setOnItemClickListener(this::toAdDetail);
        rightPicAdapter.setOnItemClickListener(this::toAdDetail);
        threePicAdapter.setOnItemClickListener(this::toAdDetail);
        // The retry button on the empty view hides that view and starts a new refresh, which
        // reloads from page 1.
        vb.layoutNone.tvRefresh.setOnClickListener(view -> {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.xrvHistoryRefresh.startRefresh();
        });
    }

    /**
     * The position comes from the item adapters' click callbacks and indexes list. Only an adType
     * of exactly "VIDEO" opens the video screen, passing just the adId. Any other type, including
     * null, opens the web view with a detail address built from the adId, plus the title and an
     * isCookie extra set to true.
     */
    private void toAdDetail(int position) {
        if (list != null) {
            Intent intent;
            if ("VIDEO".equals(list.get(position).adType)){//视频广告
                intent = new Intent(this, VideoAct.class);
                intent.putExtra("adId",list.get(position).adId);
            }else{//图片(h5)广告
                intent = new Intent(this, ProgressWebViewAct.class);
                intent.putExtra("webUrl", "http://h5.example/advert-card-h5/#/advert/detail-picture/?adId=" + list.get(position).adId);
                intent.putExtra("title", list.get(position).title);
                intent.putExtra("isCookie", true);
            }
            startActivity(intent);
        }
    }

    private void getBrowsingHistory() {
        NetRequest.history("getClassifyDetail", String.valueOf(page), String.valueOf(limit), new AbsRequestCallback<HistoryInfo>() {
            @Override
            public void onSuccess(HistoryInfo historyInfo) {
                // On code 0, each returned entry is mapped field by field (adTitle becomes title)
                // into a RecommendInfo.Data and appended, and then the whole list is handed to the
                // adapter again. A null data or list appends nothing, but the adapter is still
                // reset.
                if (historyInfo.code == 0) {
                    if (historyInfo.data != null && historyInfo.data.list != null) {
                        hasMore = historyInfo.data.list.size() >= limit;
                        for (int i = 0; i < historyInfo.data.list.size(); i++) {
                            RecommendInfo.Data video = new RecommendInfo.Data();
                            video.adId = historyInfo.data.list.get(i).adId;
                            video.title = historyInfo.data.list.get(i).adTitle;
                            video.sketch = historyInfo.data.list.get(i).sketch;
                            video.typesetting = historyInfo.data.list.get(i).typesetting;
                            video.adType = historyInfo.data.list.get(i).adType;
                            list.add(video);
                        }
                    }
                    delegationAdapter.setDataItems(list);
                } else {
                    // A failed page is rolled back so the next load-more asks for it again, but
                    // page 1 is never lowered. For example, failing on page 3 leaves page at 2.
                    page = page == 1 ? page : --page;
                    ToastUtils.showShort(historyInfo.msg);
                }
                // Both stop calls run because this one callback serves refresh and load-more
                // alike.
                if (vb != null && vb.xrvHistoryRefresh != null) {
                    vb.xrvHistoryRefresh.stopRefresh();
                    vb.xrvHistoryRefresh.stopLoadMore();
                }
                // The empty view shows only when nothing at all has been loaded, so a failing
                // later page keeps the rows already shown.
                none(list.size() <= 0);
            }

            @Override
            public void onError(String msg) {
                // Same rollback as for a non-zero code, so a network failure also lets the same
                // page be retried.
                page = page == 1 ? page : --page;
                if (vb != null && vb.xrvHistoryRefresh != null) {
                    vb.xrvHistoryRefresh.stopRefresh();
                    vb.xrvHistoryRefresh.stopLoadMore();
                }
                none(list.size() <= 0);
                ToastUtils.showShort(msg);
            }
        });
    }


    private void initXRefreshView() {
        vb.xrvHistoryRefresh.setMoveForHorizontal(true);
        // 是否支持松开加载更多，fasle的话，会在底部
        vb.xrvHistoryRefresh.enableReleaseToLoadMore(false);
        vb.xrvHistoryRefresh.enableRecyclerViewPullUp(true);
        vb.xrvHistoryRefresh.enablePullUpWhenLoadCompleted(true);
        vb.xrvHistoryRefresh.setPullLoadEnable(true); // 设置上拉加载可用
        vb.xrvHistoryRefresh.setPullRefreshEnable(true); // 下拉刷新
        vb.xrvHistoryRefresh.setAutoLoadMore(true);  // 自动加载更多
        vb.xrvHistoryRefresh.setPinnedTime(1000); // 设置刷新View 回滚时间
        vb.xrvHistoryRefresh.setCustomHeaderView(new CustomHeader(this, 1000));
        vb.xrvHistoryRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clearing the list and pushing it to the adapter before the request removes the
                // old rows at once. setLoadComplete(false) re-enables load-more after an earlier
                // end of data.
                list.clear();
                delegationAdapter.setDataItems(list);
                page = 1;
                vb.xrvHistoryRefresh.setLoadComplete(false);
                getBrowsingHistory();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // When the last page was short, no request is made and the view is marked
                // complete, which stops pull-up loading until the next refresh.
                if (hasMore) {
                    ++page;
                    getBrowsingHistory();
                } else {
                    vb.xrvHistoryRefresh.setLoadComplete(true);
                }
            }
        });
    }

    /**
     * True shows the empty layout with the browsing-history image and text. False hides it
     * together with its retry button.
     */
    private void none(boolean isNoneData) {
        if (vb != null && vb.layoutNone != null) {
            if (isNoneData) {
                vb.layoutNone.ivNone.setImageResource(R.drawable.none_browsing_history);
                vb.layoutNone.tvNone.setText(getString(R.string.no_browsing_history));
                vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
            } else {
                vb.layoutNone.rlNone.setVisibility(View.GONE);
                vb.layoutNone.tvRefresh.setVisibility(View.GONE);
            }
        }
    }
}
