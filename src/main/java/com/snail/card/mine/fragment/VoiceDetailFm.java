/*
 * Lists earnings records page by page for a chosen month, requested through
 * NetRequest.getEarnDetail with the category argument "V". Every reload, whether from a pull-down,
 * the month selector or the retry button, runs the refresh callback. That callback increments
 * generation, empties the row list, sets page back to 1 and requests again. Load-more continues
 * only while the last page was full. Stale replies are recognised by generation, and onStop
 * cancels this fragment's tagged requests.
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

public class VoiceDetailFm extends BaseFragment<FmEarnDetailBinding> {

    /**
     * Tag attached to every request here; onStop cancels by it.
     */
    private final String TAG = "getVoiceEarnDetail";

    private EarnDetailAdapter adapter;

    /**
     * True when the latest page was full, meaning another page may exist.
     */
    private boolean hasMore = false;
    /**
     * Starts at 1; onLoadMore increments it, and a failure rolls it back.
     */
    private int page = 1;
    /**
     * yyyyMM month sent with each request; initialised by getTime and changed by month taps.
     */
    private String time;
    private final int limit = 20;
    /**
     * Refresh counter used to tell current replies from outdated ones.
     */
    private int generation = 0;

    /**
     * Rows from all pages loaded since the last refresh, appended in arrival order.
     */
    private List<EarnDetailInfo.Data.List> list = new ArrayList<>();

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        vb.rvItemEarnDetail.setLayoutManager(linearLayoutManager);
        adapter = new EarnDetailAdapter();
        vb.rvItemEarnDetail.setAdapter(adapter);


        // Hides the empty panel and reloads through startRefresh, which resets page and list.
        vb.layoutNone.tvRefresh.setOnClickListener(v -> {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.xrvItemEarnDetail.startRefresh();
        });

        // Order matters: time is set here before the first getEarnDetail sends it.
        getTime();
        getEarnDetail();
        initXRefreshView();
    }

    private void getEarnDetail() {
        // Captured at send time and compared when the reply arrives.
        final int requestGeneration = generation;
        NetRequest.getEarnDetail(TAG, "V", page, limit, time, new AbsRequestCallback<EarnDetailInfo>() {
            @Override
            public void onSuccess(EarnDetailInfo bean) {
                // A newer refresh has started, so this reply belongs to a cleared list and is
                // ignored.
                if (requestGeneration != generation) {
                    return;
                }
                if (vb != null && vb.xrvItemEarnDetail != null) {
                    vb.xrvItemEarnDetail.stopRefresh();
                    vb.xrvItemEarnDetail.stopLoadMore();
                }
                // Error codes always enter; a successful code enters only with data present.
                if (bean.data != null || bean.code != 0) {
                    if (bean.code == 0) {
                        if (bean.data.list != null) {
                            // With limit 20, a reply of 20 rows keeps load-more going and a reply
                            // of 7 stops it.
                            hasMore = bean.data.list.size() >= limit;
                            list.addAll(bean.data.list);
                            adapter.setData(list);
                        }
                    } else {
                        // Restores the page the failed load-more came from: 4 drops back to 3, so
                        // the next attempt requests 4 again. Page 1 stays 1.
                        page = page == 1 ? page : --page;
                        ToastUtils.showShort(bean.msg);
                    }
                }
                // 没数据时展示没数据
                none(list.size() <= 0);

            }

            @Override
            public void onError(String msg) {
                if (requestGeneration != generation) {
                    return;
                }
                // Same rollback as a failed code: page goes back by one unless it is 1.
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
                // Incremented first so any in-flight reply for the previous month or page is
                // discarded.
                generation++;
                list.clear();
                page = 1;
                // Clears the completed state that onLoadMore sets, so pulling up can fetch again.
                vb.xrvItemEarnDetail.setLoadComplete(false);
                getEarnDetail();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Only requests when the last page was full; otherwise tells the view loading is
                // finished.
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
        // Current month, matching selector position 0.
        time = getDataSdf.format(calendar.getTime());
        List<String> showList = new ArrayList<>();
        List<String> getDataList = new ArrayList<>();
        // Position i in both lists holds the month i months before now, for i from 0 to 5.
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
        // Scrolls to the top, swaps in the tapped month's yyyyMM value, then refreshes from page
        // 1.
        timeAdapter.setOnItemClickListener((view, position) -> {
            vb.rvItemEarnDetail.scrollToPosition(0);
            time = getDataList.get(position);
            vb.xrvItemEarnDetail.startRefresh();
        });
    }

    /**
     * Empty state when flag is true; otherwise the panel and retry button are hidden. Skipped if
     * the binding is gone.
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

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any unfinished requests under this tag when the fragment stops.
        NetRequest.cancelByTag(TAG);
    }
}
