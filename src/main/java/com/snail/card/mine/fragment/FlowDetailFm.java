/*
 * Shows a paged list of earnings rows for one month, above a horizontal strip of the last six
 * months that switches between them. init builds both lists, loads page 1 and wires the pull view.
 * getEarnDetail requests type "D" for the selected yyyyMM time, then appends the rows to the
 * shared list and hands the whole list to the adapter. Refresh, load-more and month clicks each
 * reset or advance page before calling it, and hasMore decides whether load-more fetches again.
 * Requests share one tag, so month switches and onStop can cancel them.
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

public class FlowDetailFm extends BaseFragment<FmEarnDetailBinding> {

    private EarnDetailAdapter earnDetailAdapter;
    /**
     * Tag on every request here, so cancelByTag can drop calls that are still running.
     */
    private final String TAG = "getFlowEarnDetail";
    /**
     * True when the last page was full, meaning at least limit rows came back.
     */
    private boolean hasMore = false;
    /**
     * Selected month as yyyyMM, sent with each request and first set by getTime.
     */
    private String time;
    private int page = 1;
    private final int limit = 20;
    /**
     * Rows from every page loaded so far; the adapter receives this same list after each success.
     */
    private List<EarnDetailInfo.Data.List> list = new ArrayList<>();

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        vb.rvItemEarnDetail.setLayoutManager(linearLayoutManager);
        earnDetailAdapter = new EarnDetailAdapter();
        vb.rvItemEarnDetail.setAdapter(earnDetailAdapter);

        // Retry hides the empty view and starts a refresh, which reaches getEarnDetail through
        // onRefresh.
        vb.layoutNone.tvRefresh.setOnClickListener(view -> {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.xrvItemEarnDetail.startRefresh();
        });
        // getTime must run first so time is set before the first request.
        getTime();
        getEarnDetail(false);
        initXRefreshView();

    }

    // isPull: keep the current list and page instead of starting again from page 1
    private void getEarnDetail(boolean isPull) {
        // A non-pull call starts over by clearing the rows, resetting to page 1 and showing a
        // progress dialog.
        if (!isPull) {
            list.clear();
            page = 1;
            showProgress("正在请求...");
        }

        NetRequest.getEarnDetail(TAG, "D", page, limit, time, new AbsRequestCallback<EarnDetailInfo>() {
            @Override
            public void onSuccess(EarnDetailInfo result) {
                // vb may be null by the time the callback runs, so it is checked before the view
                // is touched.
                if (vb != null && vb.xrvItemEarnDetail != null) {
                    vb.xrvItemEarnDetail.stopLoadMore();
                    vb.xrvItemEarnDetail.stopRefresh();
                }
                // When data is null, page is not rolled back and no toast is shown; only the empty
                // view and the progress dialog are updated.
                if (result.data != null) {
                    if (result.code == 0) {
                        if (result.data.list != null) {
                            // With limit 20, a page of 20 rows sets hasMore so the next load-more
                            // asks for page+1, while a page of 13 rows ends paging.
                            hasMore = result.data.list.size() >= limit;
                            list.addAll(result.data.list);
                            earnDetailAdapter.setData(list);
                        }
                    } else {
                        // On a failure code, page steps back one so the next load-more retries the
                        // same page, and page 1 stays at 1.
                        page = page == 1 ? page : --page;
                        ToastUtils.showShort(result.msg);
                    }
                }
                // The empty view depends on the accumulated list, so an error on page 3 keeps
                // earlier rows on screen.
                none(list.size() <= 0);
                hideProgress();
            }

            @Override
            public void onError(String error) {
                hideProgress();
                page = page == 1 ? page : --page;
                none(list.size() <= 0);
                if (vb != null && vb.xrvItemEarnDetail != null) {
                    vb.xrvItemEarnDetail.stopRefresh();
                    vb.xrvItemEarnDetail.stopLoadMore();
                }
                ToastUtils.showShort(error);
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
                // Clears and resets here, then passes true so getEarnDetail neither clears again
                // nor shows a dialog over the pull header.
                list.clear();
                page = 1;
                // Re-enables load-more after an earlier page reached the end.
                vb.xrvItemEarnDetail.setLoadComplete(false);
                getEarnDetail(true);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                if (hasMore) {
                    page++;
                    getEarnDetail(true);
                } else {
                    // With no more pages, it marks loading complete instead of requesting.
                    vb.xrvItemEarnDetail.setLoadComplete(true);
                }
            }
        });
    }

    private void getTime() {
        GregorianCalendar now = new GregorianCalendar();
        // Same month in two formats: yyyy.MM for the labels and yyyyMM for the request parameter.
        SimpleDateFormat showDataSdf = new SimpleDateFormat("yyyy.MM", Locale.CHINA);// 设置时间格式
        SimpleDateFormat getDataSdf = new SimpleDateFormat("yyyyMM", Locale.CHINA);// 设置时间格式
        time = getDataSdf.format(now.getTime());
        List<String> showList = new ArrayList<>();
        List<String> getDataList = new ArrayList<>();
        // Six months, newest first, so position 0 is the current month; showList and getDataList
        // share indices.
        for (int i = 0; i < 6; i++) {
            showList.add(showDataSdf.format(now.getTime()));
            getDataList.add(getDataSdf.format(now.getTime()));
            // Calendar rolls the year over, so stepping back from January gives December of the
            // prior year.
            now.add(Calendar.MONTH, -1);
        }
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        vb.rvItemEarnTime.setLayoutManager(linearLayoutManager);
        EarnDetailTimeAdapter earnDetailTimeAdapter = new EarnDetailTimeAdapter(showList);
        vb.rvItemEarnTime.setAdapter(earnDetailTimeAdapter);
        earnDetailTimeAdapter.setOnItemClickListener((view, position) -> {
            vb.rvItemEarnDetail.scrollToPosition(0);
            // The clicked label's index picks its matching yyyyMM value from getDataList.
            time = getDataList.get(position);
            // Cancels the request still running so a late reply for the old month is not appended
            // to the new month's rows.
            NetRequest.cancelByTag(TAG);
            // Clears any earlier end-of-data state so load-more works for the new month.
            vb.xrvItemEarnDetail.setLoadComplete(false);
            getEarnDetail(false);
        });
    }

    /**
     * The whole if/else is nested under the null check, so nothing happens once the binding is
     * gone.
     */
    private void none(boolean isNone) {
        if (vb != null && vb.layoutNone != null)
            if (isNone) {
                vb.layoutNone.ivNone.setImageResource(R.drawable.none_browsing_history);
                vb.layoutNone.tvNone.setText(getString(R.string.no_data));
                vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
            } else {
                vb.layoutNone.rlNone.setVisibility(View.GONE);
                // The retry button is hidden only when rows exist; showing the empty view does not
                // make it visible again.
                vb.layoutNone.tvRefresh.setVisibility(View.GONE);
            }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending requests when the fragment stops, so their callbacks do not change the
        // list afterwards.
        NetRequest.cancelByTag(TAG);
    }
}
