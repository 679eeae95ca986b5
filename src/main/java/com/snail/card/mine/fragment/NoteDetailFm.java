/*
 * Shows a paged list of earnings records for one month, fetched with NetRequest.getEarnDetail
 * using the category argument "S". A pull-down, a tap on a month or the retry button all go
 * through the refresh callback. That callback bumps generation, clears the collected rows, resets
 * page to 1 and fetches again. Load-more asks for the next page only while hasMore is set. Replies
 * from an older generation are ignored, and requests under this fragment's tag are cancelled in
 * onStop.
 */
package com.snail.card.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.databinding.FmEarnDetailBinding;
import com.snail.card.mine.adapter.EarnDetailAdapter;
import com.snail.card.mine.adapter.EarnDetailTimeAdapter;
import com.snail.card.mine.entity.EarnDetailInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.widget.CustomHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class NoteDetailFm extends BaseFragment<FmEarnDetailBinding> {

    /**
     * Sent with each request and reused by onStop to cancel whatever is still in flight under it.
     */
    private final String TAG = "getNoteEarnDetail";

    private EarnDetailAdapter adapter;

    /**
     * Set from the size of the last successful page; onLoadMore checks it before asking for more.
     */
    private boolean hasMore = false;
    /**
     * 1-based page number; raised before a load-more and lowered again if that load fails.
     */
    private int page = 1;
    /**
     * Month filter in yyyyMM form; getTime sets it to the current month and a month tap replaces
     * it.
     */
    private String time;
    private final int limit = 20;
    /**
     * Incremented on every refresh so callbacks from earlier requests can tell they are stale.
     */
    private int generation = 0;

    private List<EarnDetailInfo.Data.List> list = new ArrayList<>();

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        vb.rvItemEarnDetail.setLayoutManager(linearLayoutManager);
        adapter = new EarnDetailAdapter();
        vb.rvItemEarnDetail.setAdapter(adapter);

        // Retry goes through startRefresh, so it gets the same reset as a pull-down.
        vb.layoutNone.tvRefresh.setOnClickListener(v -> {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.xrvItemEarnDetail.startRefresh();
        });

        // getTime must run first because it sets time, which the first request sends.
        getTime();
        getEarnDetail();
        initXRefreshView();
    }

    private void getEarnDetail() {
        final int requestGeneration = generation;
        NetRequest.getEarnDetail(TAG, "S", page, limit, time, new AbsRequestCallback<EarnDetailInfo>() {
            @Override
            public void onSuccess(EarnDetailInfo bean) {
                // A refresh began after this request was sent; adding these rows would mix them
                // into the new list, so drop them.
                if (requestGeneration != generation) {
                    return;
                }
                if (vb != null && vb.xrvItemEarnDetail != null) {
                    vb.xrvItemEarnDetail.stopRefresh();
                    vb.xrvItemEarnDetail.stopLoadMore();
                }
                // Entered on any error code, or on success with data present; success with null
                // data goes straight to the empty-state check.
                if (bean.data != null || bean.code != 0) {
                    if (bean.code == 0) {
                        if (bean.data.list != null) {
                            // A full page means more may follow: 20 rows sets true, 13 sets false.
                            hasMore = bean.data.list.size() >= limit;
                            list.addAll(bean.data.list);
                            adapter.setData(list);
                        }
                    } else {
                        // Undo onLoadMore's increment so the same page is asked for again: a
                        // failed page 3 leaves page at 2, and the next load-more asks for 3. Page
                        // 1 is never lowered.
                        page = page == 1 ? page : --page;
                        ToastUtils.showShort(bean.msg);
                    }
                }

                // The empty state depends only on whether any rows are held, so earlier pages stay
                // visible after a failed load-more.
                none(list.size() <= 0);
            }

            @Override
            public void onError(String msg) {
                if (requestGeneration != generation) {
                    return;
                }
                page = page == 1 ? page : --page;
                none(list.size() <= 0);

                if (vb != null && vb.xrvItemEarnDetail != null) {
                    vb.xrvItemEarnDetail.stopRefresh();
                    vb.xrvItemEarnDetail.stopLoadMore();
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    private void initXRefreshView() {
        vb.xrvItemEarnDetail.setMoveForHorizontal(true);
        vb.xrvItemEarnDetail.enableReleaseToLoadMore(false);
        vb.xrvItemEarnDetail.enableRecyclerViewPullUp(true);
        vb.xrvItemEarnDetail.enablePullUpWhenLoadCompleted(true);
        vb.xrvItemEarnDetail.setPullLoadEnable(true);
        vb.xrvItemEarnDetail.setPullRefreshEnable(true);
        vb.xrvItemEarnDetail.setAutoLoadMore(true);
        vb.xrvItemEarnDetail.setPinnedTime(1000);
        vb.xrvItemEarnDetail.setCustomHeaderView(new CustomHeader(getActivity(), 1000));

        vb.xrvItemEarnDetail.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Bumped before the fetch so any reply still pending for the old month or page is
                // discarded.
                generation++;
                list.clear();
                page = 1;
                // Re-enables load-more, which onLoadMore switches off once hasMore is false.
                vb.xrvItemEarnDetail.setLoadComplete(false);
                getEarnDetail();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // No request when the last page came back short; the footer is marked complete
                // instead.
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
        // 从当前的月份开始 获取六个月的时间
        Calendar calendar = new GregorianCalendar();
        SimpleDateFormat showDataSdf = new SimpleDateFormat("yyyy.MM", Locale.CHINA);
        SimpleDateFormat getDataSdf = new SimpleDateFormat("yyyyMM", Locale.CHINA);
        time = getDataSdf.format(calendar.getTime());
        List<String> showList = new ArrayList<>();
        List<String> getDataList = new ArrayList<>();
        // Both lists share indices: index 0 is the current month and each later index is one month
        // earlier, down to index 5.
        for (int i = 0; i < 6; i++) {
            // 展示出来的时间
            showList.add(showDataSdf.format(calendar.getTime()));
            // 获取数据的时间
            getDataList.add(getDataSdf.format(calendar.getTime()));
            // 每次自动减一个月
            calendar.add(Calendar.MONTH, -1);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        vb.rvItemEarnTime.setLayoutManager(linearLayoutManager);
        EarnDetailTimeAdapter timeAdapter = new EarnDetailTimeAdapter(showList);
        vb.rvItemEarnTime.setAdapter(timeAdapter);
        // Maps the tapped position to its yyyyMM value and refreshes, which clears the previous
        // month's rows.
        timeAdapter.setOnItemClickListener((view, position) -> {
            vb.rvItemEarnDetail.scrollToPosition(0);
            time = getDataList.get(position);
            vb.xrvItemEarnDetail.startRefresh();
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        NetRequest.cancelByTag(TAG);
    }

    /**
     * true shows the no-data image and text; false hides the panel and its retry button. Does
     * nothing once the binding is gone.
     */
    private void none(boolean flag) {
        if (vb == null || vb.layoutNone == null) {
            return;
        }
        if (flag) {
            vb.layoutNone.ivNone.setImageResource(R.drawable.none_browsing_history);
            vb.layoutNone.tvNone.setText(getString(R.string.no_data));
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
        } else {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.layoutNone.tvRefresh.setVisibility(View.GONE);
        }
    }
}
