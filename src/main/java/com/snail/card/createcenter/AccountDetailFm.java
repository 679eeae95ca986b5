/*
 * One tab of account details for a single balance type, "LL", "YY" or anything else treated as the
 * third. init reads the type, shows a zero residue with its unit, requests the real residue and
 * the record list, and sets up pull-to-refresh. Records accumulate in list. It is cleared before
 * the first fetch and before each pull-down refresh. Load-more adds nothing: it only marks loading
 * complete. After every detail response, success or error, none() shows the empty placeholder when
 * list holds no rows.
 */
package com.snail.card.createcenter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.createcenter.adapter.AccountDetailAdapter;
import com.snail.card.createcenter.entity.AdDetailsInfo;
import com.snail.card.databinding.FmAccountDetailBinding;
import com.snail.card.publishvideo.entity.ResidueTotalInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.widget.CustomHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 账户明细
 */
public class AccountDetailFm extends BaseFragment<FmAccountDetailBinding> {
    /**
     * Shared with the adapter through setData. A fetch without a prior clear would append
     * duplicate rows.
     */
    private List<AdDetailsInfo.Data> list = new ArrayList<>();
    private AccountDetailAdapter adapter;
    /**
     * Stays null when no arguments were set; null is then sent in both requests, and the "条"
     * branch is used for display.
     */
    private String balanceType;

    @Override
    public void init() {

        if (getArguments() != null) {
            balanceType = getArguments().getString("balanceType");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        vb.recyclerView.setLayoutManager(layoutManager);
        adapter = new AccountDetailAdapter();
        vb.recyclerView.setAdapter(adapter);
        // Placeholder until the residue arrives, e.g. "0MB" for LL or "0分钟" for YY.
        if ("LL".equals(balanceType)) {
            vb.tvResidue.setText(String.format("%sMB", 0));
        } else if ("YY".equals(balanceType)) {
            vb.tvResidue.setText(String.format("%s分钟", 0));
        } else {
            vb.tvResidue.setText(String.format("%s条", 0));
        }

        //获取剩余量
        getResidueTotal();

        //获取数据
        list.clear();
        getAdDetails();

        initXRefreshView();
    }

    @Override
    public void initListener() {
        // Retry hides the placeholder, and startRefresh leads to onRefresh, which clears and
        // refetches.
        vb.layoutNone.tvRefresh.setOnClickListener(view -> {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.xRefreshView.startRefresh();
        });
    }

    /**
     * 获取剩余量
     */
    public void getResidueTotal() {
        NetRequest.getResidueTotal(balanceType, new AbsRequestCallback<ResidueTotalInfo>() {
            @Override
            public void onSuccess(ResidueTotalInfo item) {
                // A code of 0 means success; any other code shows the server message instead.
                if (item.code == 0) {
                    if (item.data != null) {
                        // The response can arrive after the fragment's binding is gone, so the
                        // text is not set then.
                        if (vb == null) {
                            return;
                        }
                        // Picks the field that matches the type. For example, with type LL and
                        // data.LL = 512, the text becomes "512MB".
                        if ("LL".equals(balanceType)) {
                            vb.tvResidue.setText(String.format("%sMB", item.data.LL));
                        } else if ("YY".equals(balanceType)) {
                            vb.tvResidue.setText(String.format("%s分钟", item.data.YY));
                        } else {
                            vb.tvResidue.setText(String.format("%s条", item.data.DX));
                        }
                    }
                } else {
                    ToastUtils.showShort(item.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 获取账户明细
     */
    public void getAdDetails() {
        NetRequest.getAdDetails(balanceType, new AbsRequestCallback<AdDetailsInfo>() {
            @Override
            public void onSuccess(AdDetailsInfo item) {
                //停止刷新
                if (vb != null) {
                    vb.xRefreshView.stopRefresh();
                    vb.xRefreshView.stopLoadMore();
                }
                if (item.code == 0) {
                    if (item.data != null) {
                        // Appends rather than replaces; the refresh path clears list beforehand.
                        list.addAll(item.data);
                    }
                    adapter.setData(list);
                } else {
                    ToastUtils.showShort(item.msg);
                }
                // Placeholder shows only when no rows exist; after a failed code, earlier rows
                // stay on screen.
                none(list.size() > 0 ? false : true);
            }

            @Override
            public void onError(String msg) {
                // On a network error, rows already loaded stay visible; the placeholder appears
                // only if the list is empty.
                none(list.size() > 0 ? false : true);
                //停止刷新
                if (vb != null) {
                    vb.xRefreshView.stopRefresh();
                    vb.xRefreshView.stopLoadMore();
                }
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 初始化XRefreshView
     */
    private void initXRefreshView() {
        vb.xRefreshView.setMoveForHorizontal(true);
        vb.xRefreshView.enableReleaseToLoadMore(false);
        vb.xRefreshView.enableRecyclerViewPullUp(true);
        vb.xRefreshView.enablePullUpWhenLoadCompleted(true);
        vb.xRefreshView.setPullLoadEnable(true);
        vb.xRefreshView.setPullRefreshEnable(true);
        vb.xRefreshView.setAutoLoadMore(true);
        // 设置刷新完成以后，headerview固定的时间
        vb.xRefreshView.setPinnedTime(1000);
        // The header's 1000 ms matches the pinned time above.
        vb.xRefreshView.setCustomHeaderView(new CustomHeader(getActivity(), 1000));
        vb.xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                list.clear();
                // Resets the completed state set by onLoadMore so pull-up works again after the
                // refresh.
                vb.xRefreshView.setLoadComplete(false);
                getAdDetails();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // There is no paging: reaching the bottom immediately reports everything loaded.
                vb.xRefreshView.setLoadComplete(true);
            }
        });
    }

    /**
     * Hiding the placeholder also hides the retry button; showing it leaves the button's
     * visibility unchanged.
     */
    private void none(boolean showNone) {
        if (vb == null) {
            return;
        }
        if (showNone) {
            vb.layoutNone.ivNone.setImageResource(R.drawable.none_browsing_history);
            vb.layoutNone.tvNone.setText(getString(R.string.no_data));
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
        } else {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.layoutNone.tvRefresh.setVisibility(View.GONE);
        }
    }
}
