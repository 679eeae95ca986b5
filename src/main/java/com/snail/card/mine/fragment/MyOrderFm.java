/*
 * Lists the user's orders for one month, fetched with the month key endTime and the balanceType
 * from the fragment's arguments. Results are appended to list and handed to RvMyOrderAdapter, and
 * an empty list shows the shared no-data layout. Pull-to-refresh, the retry button and picking a
 * month all end in clearing the list and fetching again. Load-more only marks loading complete.
 */
package com.snail.card.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.databinding.FmMyOrderBinding;
import com.snail.card.mine.adapter.RvMyOrderAdapter;
import com.snail.card.mine.entity.MyOrderInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.widget.CustomHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderFm extends BaseFragment<FmMyOrderBinding> implements OnDatePickedListener {

    /**
     * Current year and month captured in init; onDatePicked compares against them to label the
     * current month.
     */
    private int mYear, mMonth;
    /**
     * Month key sent to the server: the year followed by the month without zero padding, so month
     * 3 gives five characters for a four-digit year and month 11 gives six.
     */
    private String endTime;
    private RvMyOrderAdapter adapter;
    private String balanceType;
    /**
     * Accumulates results across requests; it is cleared only in init and onRefresh, so every
     * response is appended to what is already there.
     */
    private List<MyOrderInfo.Data> list = new ArrayList<>();

    @Override
    public void init() {
        // Requires arguments carrying a balanceType entry, which is sent with every request.
        balanceType = getArguments().getString("balanceType");
        DateEntity now = DateEntity.today();
        mYear = now.getYear();
        mMonth = now.getMonth();
        endTime = mYear + String.valueOf(mMonth);//格式yyyyM
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        vb.rvMyOrder.setLayoutManager(layoutManager);
        adapter = new RvMyOrderAdapter();
        vb.rvMyOrder.setAdapter(adapter);
        list.clear();
        getRechargeBalance();
        initXRefreshView();
    }

    @Override
    public void initListener() {
        vb.tvMonth.setOnClickListener(v -> startPicker());
        // Retry hides the empty layout and starts a pull refresh, which clears the list and
        // fetches again.
        vb.layoutNone.tvRefresh.setOnClickListener(v -> {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.xrvMyOrder.startRefresh();
        });
    }

    private void getRechargeBalance() {
        NetRequest.getRechargeBalance(endTime, balanceType, new AbsRequestCallback<MyOrderInfo>() {
            @Override
            public void onSuccess(MyOrderInfo myOrderInfo) {
                // Both the refresh and the load-more indicators are stopped, whatever the outcome.
                if (vb != null && vb.xrvMyOrder != null) {
                    vb.xrvMyOrder.stopRefresh();
                    vb.xrvMyOrder.stopLoadMore();
                }
                if (myOrderInfo.code == 0) {
                    if (myOrderInfo.data != null) {
                        list.addAll(myOrderInfo.data);
                    }
                } else {
                    ToastUtils.showShort(myOrderInfo.msg);
                }
                // The adapter receives the list on both success and server error, and none() shows
                // or hides the empty view from its size.
                adapter.setData(list);
                none(list.size() <= 0);
            }

            @Override
            public void onError(String error) {
                // After a failure, the adapter shows whatever the list still holds.
                adapter.setData(list);
                none(list.size() <= 0);
                if (vb != null && vb.xrvMyOrder != null) {
                    vb.xrvMyOrder.stopRefresh();
                    vb.xrvMyOrder.stopLoadMore();
                }
                ToastUtils.showShort(error);
            }
        });
    }

    private void initXRefreshView() {
        // Load-more is enabled, but onLoadMore requests nothing and only marks loading complete,
        // so the list holds the results of one fetch.
        vb.xrvMyOrder.setMoveForHorizontal(true);
        vb.xrvMyOrder.enableReleaseToLoadMore(false);
        vb.xrvMyOrder.enableRecyclerViewPullUp(true);
        vb.xrvMyOrder.enablePullUpWhenLoadCompleted(true);
        vb.xrvMyOrder.setPullLoadEnable(true);
        vb.xrvMyOrder.setPullRefreshEnable(true);
        vb.xrvMyOrder.setAutoLoadMore(true);
        vb.xrvMyOrder.setPinnedTime(1000);
        vb.xrvMyOrder.setCustomHeaderView(new CustomHeader(getActivity(), 1000));

        vb.xrvMyOrder.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clearing before the request keeps a refetch from duplicating rows, and resetting
                // load-complete allows load-more to fire again.
                list.clear();
                vb.xrvMyOrder.setLoadComplete(false);
                getRechargeBalance();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                vb.xrvMyOrder.setLoadComplete(true);
            }
        });
    }

    /**
     * true shows the no-data image and text; false hides the layout and its retry button.
     */
    private void none(boolean bull) {
        if (vb == null || vb.layoutNone == null) {
            return;
        }
        if (bull) {
            vb.layoutNone.ivNone.setImageResource(R.drawable.none_browsing_history);
            vb.layoutNone.tvNone.setText(getString(R.string.no_data));
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
        } else {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.layoutNone.tvRefresh.setVisibility(View.GONE);
        }
    }

    /**
     * 时间选择器
     */
    public void startPicker() {
        DateEntity now = DateEntity.today();
        DatePicker picker = new DatePicker(getActivity());
        picker.setBodyWidth(240);
        picker.setOnDatePickedListener(this);
        // 只选择年和月
        picker.getWheelLayout().setDateMode(1);
        picker.getWheelLayout().setDateLabel("年", "月", "");
        // Selectable months run from a fixed start month up to today, with today preselected.
        picker.getWheelLayout().setRange(DateEntity.target(2021, 6, 1), now, now);
        picker.show();
    }

    /**
     * 时间选择回调
     *
     * @param year  年
     * @param month 月
     * @param day   日
     */
    @Override
    public void onDatePicked(int year, int month, int day) {
        // The label reads 本月 when the picked year and month match those captured in init;
        // otherwise it reads year年month月.
        String picker = mYear == year && mMonth == month ? "本月" : year + "年" + month + "月";
        vb.tvMonth.setText(picker);
        endTime = year + String.valueOf(month);
        // startRefresh triggers onRefresh, which clears the list and fetches with the new endTime.
        vb.xrvMyOrder.startRefresh();
    }
}
