/*
 * Results screen that loads the keyword passed as the "search" extra page by page and shows it in
 * a list driven by three delegate adapters. Each server entry is copied into a RecommendInfo.Data,
 * so the adapters used for the home feed render it. Pull-down refresh resets page to 1 and empties
 * the list; scrolling to the bottom asks for the next page only while the previous page came back
 * full. A failed request moves page back by one so the same page is tried again. The search box
 * here is not editable: a tap on it or on the clear icon posts a Message to SearchAct and returns
 * there.
 */
package com.snail.card.search;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.kevin.delegationadapter.DelegationAdapter;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.databinding.ActSearchResultBinding;
import com.snail.card.home.adapter.BigPicAdapter;
import com.snail.card.home.adapter.RightPicAdapter;
import com.snail.card.home.adapter.ThreePicAdapter;
import com.snail.card.home.entity.RecommendInfo;
import com.snail.card.search.entity.SearchInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.VideoAct;
import com.snail.card.widget.CustomHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchResultAct extends BaseActivity<ActSearchResultBinding> {
    /**
     * True only when the last successful page held at least LIMIT items; it decides whether
     * onLoadMore fetches again.
     */
    private boolean hasMore = false;
    private BigPicAdapter bigPicAdapter;
    private RightPicAdapter rightPicAdapter;
    private ThreePicAdapter threePicAdapter;
    private DelegationAdapter delegationAdapter;
    /**
     * Accumulates items across all loaded pages; cleared only by a refresh.
     */
    private List<RecommendInfo.Data> list = new ArrayList<>();
    private String search;
    /**
     * One-based page sent to the server, raised by onLoadMore and lowered again on failure.
     */
    private int page = 1;
    private final int LIMIT = 20;

    @Override
    public void init() {
        // With focus off, a tap runs the click listener below instead of opening the keyboard for
        // editing.
        vb.etSearchResult.setFocusable(false);
        search = getIntent().getStringExtra("search");
        vb.etSearchResult.setText(search);
        // Puts the caret after the keyword shown in the box.
        vb.etSearchResult.setSelection(search.length());
        vb.ivSearchResultBack.setOnClickListener(v -> onBackPressed());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        vb.rvSearchResultList.setLayoutManager(manager);
        delegationAdapter = new DelegationAdapter();
        delegationAdapter.addDelegate(bigPicAdapter = new BigPicAdapter());
        delegationAdapter.addDelegate(rightPicAdapter = new RightPicAdapter());
        delegationAdapter.addDelegate(threePicAdapter = new ThreePicAdapter());
        vb.rvSearchResultList.setAdapter(delegationAdapter);
        vb.xrvSearchResultRefresh.startRefresh();
        initXRefreshView();
        setListener();
    }

    private void setListener() {
        vb.etSearchResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    vb.ivSearchResultClear.setVisibility(View.VISIBLE);
                    vb.etSearchResult.setSelection(s.length());
                } else {
                    vb.ivSearchResultClear.setVisibility(View.GONE);
                }
            }
        });

        vb.ivSearchResultClear.setOnClickListener(v -> {
            // Message.obtain takes a pooled Message; SearchAct's subscriber handles what 10003 by
            // emptying its box, and onBackPressed then shows that screen.
            Message message = Message.obtain();
            message.what = 10003;
            EventBus.getDefault().post(message);
            onBackPressed();
        });

        //点击结果界面搜索框，返回搜索界面
        vb.etSearchResult.setOnClickListener(v -> {
            // Code 10004 makes SearchAct only reopen the keyboard, keeping its previous keyword.
            Message message = Message.obtain();
            message.what = 10004;
            EventBus.getDefault().post(message);
            onBackPressed();
        });
        // All three delegates open the same detail screen, passing the clicked position.
        bigPicAdapter.setOnItemClickListener(this::toAdDetail);
        rightPicAdapter.setOnItemClickListener(this::toAdDetail);
        threePicAdapter.setOnItemClickListener(this::toAdDetail);
    }

    private void search() {
        // Requests one page of LIMIT items for the current keyword and page; both callbacks stop
        // the refresh and load-more indicators, since either one may have started the request.
        NetRequest.getSearch("getSearch", search, page, LIMIT, new AbsRequestCallback<SearchInfo>() {
            @Override
            public void onSuccess(SearchInfo searchInfo) {
                if ((vb != null)){
                    if (vb.xrvSearchResultRefresh != null) {
                        vb.xrvSearchResultRefresh.stopRefresh();
                        vb.xrvSearchResultRefresh.stopLoadMore();
                    }
                }

                // Code 0 means success; each entry's fields are copied, with adTitle becoming
                // title, and appended after the pages already loaded.
                if (searchInfo.code == 0) {
                    if (searchInfo.data != null) {
                        for (int i = 0; i < searchInfo.data.size(); i++) {
                            RecommendInfo.Data info = new RecommendInfo.Data();
                            info.adId = searchInfo.data.get(i).adId;
                            info.title = searchInfo.data.get(i).adTitle;
                            info.sketch = searchInfo.data.get(i).sketch;
                            info.typesetting = searchInfo.data.get(i).typesetting;
                            info.adType = searchInfo.data.get(i).adType;
                            list.add(info);
                        }
                        // With LIMIT 20, a page of 20 items sets hasMore so the next scroll asks
                        // for page 2, while 13 items clear it and the next load-more only marks
                        // loading complete.
                        hasMore = searchInfo.data.size() >= LIMIT;
                    }
                    // The whole accumulated list is handed to the adapter, not just the new page.
                    delegationAdapter.setDataItems(list);
                } else {
                    // Page never drops below 1; a failed load of page 3 returns it to 2, so the
                    // next load-more requests page 3 again.
                    page = page == 1 ? page : --page;
                    ToastUtils.showLong(searchInfo.msg);
                }
                // Shows the empty view only when nothing has been loaded, after both success and
                // failure.
                none(list.size() <= 0 ? true : false);
            }

            @Override
            public void onError(String s) {
                page = page == 1 ? page : --page;
                none(list.size() <= 0 ? true : false);
                if ((vb != null)){
                    if (vb.xrvSearchResultRefresh != null) {
                        vb.xrvSearchResultRefresh.stopRefresh();
                        vb.xrvSearchResultRefresh.stopLoadMore();
                    }
                }
                ToastUtils.showLong(s);
            }
        });
    }

    private void initXRefreshView() {
        // Refresh and load-more are both enabled, and load-more starts on its own when the list
        // reaches the bottom.
        vb.xrvSearchResultRefresh.setMoveForHorizontal(true);
        vb.xrvSearchResultRefresh.enableReleaseToLoadMore(false);//关闭松开加载更多
        vb.xrvSearchResultRefresh.enableRecyclerViewPullUp(true);
        vb.xrvSearchResultRefresh.enablePullUpWhenLoadCompleted(true);
        vb.xrvSearchResultRefresh.setPullLoadEnable(true);
        vb.xrvSearchResultRefresh.setPullRefreshEnable(true);
        vb.xrvSearchResultRefresh.setAutoLoadMore(true);//滚动到底部就自动加载更多
        vb.xrvSearchResultRefresh.setPinnedTime(1000);//下拉刷新View,固定的时间，单位毫秒
        vb.xrvSearchResultRefresh.setCustomHeaderView(new CustomHeader(this, 1000));
        vb.xrvSearchResultRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Refresh starts over from page 1 with an empty list and turns load-more back on
                // in case an earlier short page had ended it.
                page = 1;
                list.clear();
                delegationAdapter.setDataItems(list);
                vb.xrvSearchResultRefresh.setLoadComplete(false);
                search();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // No request is made once a short page has been seen; the view is marked complete
                // instead.
                if (hasMore) {
                    page++;
                    search();
                } else {
                    vb.xrvSearchResultRefresh.setLoadComplete(true);
                }
            }
        });
    }

    /**
     * Items whose adType equals the literal below open VideoAct with the adId; all others open a
     * web detail page whose address ends in the adId, together with the title and an isCookie flag
     * set to true.
     */
    private void toAdDetail(int position) {
        if (list != null) {
            Intent intent;
            if ("视频".equals(list.get(position).adType)) {
                intent = new Intent(this, VideoAct.class);
                intent.putExtra("adId", list.get(position).adId);
            } else {
                intent = new Intent(this, ProgressWebViewAct.class);
                intent.putExtra("webUrl", "http://ads.example/advert-card-h5/#/advert/detail-picture/?adId=" + list.get(position).adId);
                intent.putExtra("title", list.get(position).title);
                intent.putExtra("isCookie", true);
            }
            startActivity(intent);
        }
    }

    /**
     * Shows the empty-state layout when true and hides it when false; does nothing once the
     * binding is gone.
     */
    private void none(boolean isVisibility) {
        if ((vb != null)){
            if (vb.layoutNone != null) {
                 if (isVisibility) {
                    vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
                } else {
                    vb.layoutNone.rlNone.setVisibility(View.GONE);
                }
            }
        }
    }
}
