/*
 * Shows the ads under one category as a pull-to-refresh list and opens the tapped ad. It reads the
 * title and category id from the launching intent, then binds one shared list to a delegation
 * adapter that holds three layout delegates. Pull-down refresh empties that list and requests the
 * first batch with flag "1". Load-more requests the next batch with flag "0". Each successful
 * reply is appended to the same list and handed back to the adapter. Taps on any delegate go to a
 * video screen or a web page, depending on the ad type.
 */
package com.snail.card.classification;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.kevin.delegationadapter.DelegationAdapter;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.databinding.ActClassifyDetailBinding;
import com.snail.card.recommend.adapter.BigPicAdapter;
import com.snail.card.recommend.adapter.RightPicAdapter;
import com.snail.card.recommend.adapter.ThreePicAdapter;
import com.snail.card.recommend.entity.RecommendInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.VideoAct;
import com.snail.card.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailAct extends BaseActivity<ActClassifyDetailBinding> {

    /**
     * Single source of rows for all three delegates; refresh clears it and every successful reply
     * appends to it, so tap positions index into it.
     */
    private List<RecommendInfo.Data> list = new ArrayList<>();
    private BigPicAdapter bigPicAdapter;
    private RightPicAdapter rightPicAdapter;
    private ThreePicAdapter threePicAdapter;
    /**
     * Category id from the "codeId" string extra, sent with every list request.
     */
    private String codeId;
    private DelegationAdapter delegationAdapter;

    /**
     * Order matters: the adapters must exist before setListener attaches click handlers to them.
     */
    @Override
    public void init() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        codeId = intent.getStringExtra("codeId");
        vb.commonTitle.tvTitleText.setText(name);
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> onBackPressed());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        vb.rvClassifyDetailList.setLayoutManager(linearLayoutManager);
        delegationAdapter = new DelegationAdapter();
        bigPicAdapter = new BigPicAdapter();
        delegationAdapter.addDelegate(bigPicAdapter);
        rightPicAdapter = new RightPicAdapter();
        delegationAdapter.addDelegate(rightPicAdapter);
        threePicAdapter = new ThreePicAdapter();
        delegationAdapter.addDelegate(threePicAdapter);
        vb.rvClassifyDetailList.setAdapter(delegationAdapter);

        vb.xrvClassifyDetailRefresh.startRefresh();
        initXRefreshView();
        setListener();
    }

    private void setListener() {
        bigPicAdapter.setOnItemClickListener(position -> {
            toAdDetail(position);
        });
        rightPicAdapter.setOnItemClickListener(position -> {
            toAdDetail(position);
        });
        threePicAdapter.setOnItemClickListener(position -> {
            toAdDetail(position);
        });
    }

    /**
     * The position is used directly as an index into list, so the delegates must report positions
     * in the same order as the list given to setDataItems. Ads of type "VIDEO" open VideoAct with
     * only the ad id; every other type opens the in-app web view on a detail page built from the
     * ad id, passing the title and asking for cookies.
     */
    private void toAdDetail(int position) {
        if (list != null) {
            Intent intent;
            if ("VIDEO".equals(list.get(position).adType)) {//视频
                intent = new Intent(this, VideoAct.class);
                intent.putExtra("adId", list.get(position).adId);
            } else {//图文
                intent = new Intent(this, ProgressWebViewAct.class);
                intent.putExtra("webUrl", "http://ads.card-app.example/advert-card-h5/#/advert/detail-picture/?adId=" + list.get(position).adId);
                intent.putExtra("title", list.get(position).title);
                intent.putExtra("isCookie", true);
            }
            startActivity(intent);
        }
    }

    /**
     * The flag is passed through unchanged: "1" from refresh, "0" from load-more. Both callbacks
     * stop the refresh and load-more indicators, whichever one started the request.
     */
    private void getClassifyDetail(String flag) {
        NetRequest.getAdListByMenuId("getClassifyDetail", codeId, flag, new AbsRequestCallback<RecommendInfo>() {
            @Override
            public void onSuccess(RecommendInfo classifyDetail) {
                vb.xrvClassifyDetailRefresh.stopRefresh();
                vb.xrvClassifyDetailRefresh.stopLoadMore();
                // Code 0 is success; any other code shows the server message and leaves the list
                // as it was.
                if (classifyDetail.code == 0) {
                    if (classifyDetail.data != null) {
                        list.addAll(classifyDetail.data);
                    }
                    // Runs even when data is null, so after a refresh with no data the adapter
                    // still receives the emptied list.
                    delegationAdapter.setDataItems(list);
                } else {
                    ToastUtils.showShort(classifyDetail.msg);
                }
            }

            @Override
            public void onError(String error) {
                vb.xrvClassifyDetailRefresh.stopRefresh();
                vb.xrvClassifyDetailRefresh.stopLoadMore();
                ToastUtils.showShort(error);
            }
        });
    }

    private void initXRefreshView() {
        vb.xrvClassifyDetailRefresh.setMoveForHorizontal(true);
        vb.xrvClassifyDetailRefresh.enableReleaseToLoadMore(false);
        vb.xrvClassifyDetailRefresh.enableRecyclerViewPullUp(true);
        vb.xrvClassifyDetailRefresh.enablePullUpWhenLoadCompleted(true);
        //设置是否可以上拉加载
        vb.xrvClassifyDetailRefresh.setPullLoadEnable(true);
        //设置是否可以下拉刷新
        vb.xrvClassifyDetailRefresh.setPullRefreshEnable(true);
        vb.xrvClassifyDetailRefresh.setAutoLoadMore(true);
        vb.xrvClassifyDetailRefresh.setPinnedTime(1000);
        vb.xrvClassifyDetailRefresh.setCustomHeaderView(new CustomHeader(this, 1000));
        vb.xrvClassifyDetailRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clearing and pushing the empty list before the request means that if it fails,
                // the old rows are gone rather than shown stale.
                list.clear();
                delegationAdapter.setDataItems(list);
                getClassifyDetail("1");
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // No clearing here, so the next batch is appended after the rows already shown.
                getClassifyDetail("0");
            }
        });
    }
}
