/*
 * Shows a paged list of voice earnings for one month, picked from a strip of the current month and
 * the five before it. init builds the strip first so time holds the current month before the first
 * request, then wires pull-to-refresh and load-more to getEarnDetail. Pages pile up in list, which
 * the adapter shares by reference. A refresh clears the list, bumps generation and restarts at
 * page one, and responses from an older generation are dropped.
 */
package com.snail.card.user;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.databinding.FmEarnDetailBinding;
import com.snail.card.user.adapter.EarnDetailAdapter;
import com.snail.card.user.adapter.EarnDetailTimeAdapter;
import com.snail.card.user.entity.EarnDetailInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.view.CustomHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class VoiceDetailFm extends BaseFragment<FmEarnDetailBinding> {
    /**
     * The same tag marks each request and lets onStop cancel them together.
     */
    private final String TAG = "getVoiceEarnDetail";
    /**
     * Set from the size of the last page; onLoadMore reads it to decide whether to fetch or mark
     * loading complete.
     */
    private boolean hasMore = false;
    private int page = 1;
    private final int limit = 20;
    private String time;
    /**
     * Bumped on each refresh. A callback whose captured value differs belongs to a discarded list
     * and is ignored, so a late page for the previous month is not appended to the new one.
     */
    private int generation = 0;
    private List<EarnDetailInfo.Data.List> list = new ArrayList<>();
    private EarnDetailAdapter adapter;

    @Override
    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        vb.rvItemEarnDetail.setLayoutManager(manager);
        adapter = new EarnDetailAdapter();
        vb.rvItemEarnDetail.setAdapter(adapter);
        vb.layoutNone.tvRefresh.setOnClickListener(v -> {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.xrvItemEarnDetail.startRefresh();
        });
        // Must run before getEarnDetail, because it sets time to the current month that the first
        // request sends.
        getTime();
        getEarnDetail();
        initXRefreshView();
    }

    private void getEarnDetail() {
        // Snapshot of generation taken when the request is sent, and compared in both callbacks.
        final int requestGeneration = generation;
        NetRequest.getEarnDetail(TAG, "V", page, limit, time, new AbsRequestCallback<EarnDetailInfo>() {
            @Override
            public void onSuccess(EarnDetailInfo data) {
                if (requestGeneration != generation) {
                    return;
                }
                vb.xrvItemEarnDetail.stopRefresh();
                vb.xrvItemEarnDetail.stopLoadMore();
                // The body runs when data is present or the code reports an error; a success code
                // with no data only reaches the empty-state check.
                if (data.data != null || data.code != 0) {
                    if (data.code == 0) {
                        if (data.data.list != null) {
                            // A short page means nothing follows it: with limit 20, a page of 20
                            // rows sets hasMore true and a page of 7 sets it false.
                            if (data.data.list.size() < limit) {//是否有更多数据
                                hasMore = false;
                            } else {
                                hasMore = true;
                            }
                            list.addAll(data.data.list);
                            adapter.setData(list);
                        }
                    } else {
                        // Step the page back so the next load-more retries it: a failed page 3
                        // becomes 2, and onLoadMore raises it to 3 again, while page 1 stays put.
                        page = page == 1 ? page : --page;
                        ToastUtils.showShort(data.msg);
                    }
                }
                none(list.size() <= 0);
            }

            @Override
            public void onError(String eMsg) {
                if (requestGeneration != generation) {
                    return;
                }
                page = page == 1 ? page : --page;
                none(list.size() <= 0);
                vb.xrvItemEarnDetail.stopRefresh();
                vb.xrvItemEarnDetail.stopLoadMore();
                ToastUtils.showShort(eMsg);
            }
        });
    }

    private void initXRefreshView() {
        vb.xrvItemEarnDetail.setMoveForHorizontal(true);
        vb.xrvItemEarnDetail.enableReleaseToLoadMore(false);
        vb.xrvItemEarnDetail.enableRecyclerViewPullUp(true);
        vb.xrvItemEarnDetail.enablePullUpWhenLoadCompleted(true);
        vb.xrvItemEarnDetail.setPullLoadEnable(true);//上拉加载
        vb.xrvItemEarnDetail.setPullRefreshEnable(true);//下拉刷新
        vb.xrvItemEarnDetail.setAutoLoadMore(true);//自动加载更多
        vb.xrvItemEarnDetail.setPinnedTime(1000);//设置头部刷新多久

        vb.xrvItemEarnDetail.setCustomHeaderView(new CustomHeader(getActivity(), 1000));
        vb.xrvItemEarnDetail.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                generation++;
                list.clear();
                page = 1;
                // Reopens load-more, which onLoadMore may have closed on the last page of the
                // earlier data.
                vb.xrvItemEarnDetail.setLoadComplete(false);
                getEarnDetail();
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                if (hasMore) {
                    page++;
                    getEarnDetail();
                } else {
                    vb.xrvItemEarnDetail.setLoadComplete(true);
                }
            }
        });
    }

    private void getTime() {
        GregorianCalendar calendar = new GregorianCalendar();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        time = sdf1.format(calendar.getTime());
        // This local list shadows the time field, so the click lambda writes the field through
        // VoiceDetailFm.this.
        List<String> time = new ArrayList<>();
        List<String> time2 = new ArrayList<>();
        // Collects the current month and the five before it, newest first, in a display form and
        // in the yyyyMM form sent with the request, at matching indices.
        for (int i = 0; i < 6; i++) {
            time.add(sdf.format(calendar.getTime()));
            time2.add(sdf1.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, -1);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        vb.rvItemEarnTime.setLayoutManager(manager);
        EarnDetailTimeAdapter adapter = new EarnDetailTimeAdapter(time);
        vb.rvItemEarnTime.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            vb.rvItemEarnDetail.scrollToPosition(0);
            // Store the matching yyyyMM value before startRefresh, so requests made after the
            // refresh use the new month.
            VoiceDetailFm.this.time = time2.get(position);
            vb.xrvItemEarnDetail.startRefresh();
        });
    }

    /**
     * Shows the empty-state layout when isNone is true; otherwise hides it together with its
     * refresh button.
     */
    private void none(boolean isNone) {
        if (isNone) {
            vb.layoutNone.ivNone.setImageResource(R.drawable.none_browsing_history);
            vb.layoutNone.tvNone.setText(getString(R.string.no_data));
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
        } else {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.layoutNone.tvRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        NetRequest.cancelByTag(TAG);
    }
}
