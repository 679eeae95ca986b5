/*
 * Shows ads in a RecyclerView through a DelegationAdapter with big-picture, right-picture and
 * three-picture delegates. A pull-down refresh calls getTop, which replaces the list with pinned
 * ads and then chains getRecommend to append recommendations. Load-more calls getRecommend alone.
 * The isRefresh flag, set by the refresh listener and read in getRecommend's callback, decides
 * whether a count tip appears, and countDownTimer hides it after five seconds.
 */
package com.snail.card.recommend;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.ToastUtils;
import com.kevin.delegationadapter.DelegationAdapter;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.databinding.FmRecommendBinding;
import com.snail.card.recommend.adapter.BigPicAdapter;
import com.snail.card.recommend.adapter.RightPicAdapter;
import com.snail.card.recommend.adapter.ThreePicAdapter;
import com.snail.card.recommend.entity.RecommendInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.VideoSlideAct;
import com.snail.card.view.CustomHeader;

import java.util.ArrayList;
import java.util.List;

public class RecommendFm extends BaseFragment<FmRecommendBinding> {

    /**
     * Backing data for the adapter and the list that toAdDetail indexes by position: pinned items
     * come first, with recommendations appended after them.
     */
    private final List<RecommendInfo.Data> list = new ArrayList<>();
    private DelegationAdapter delegationAdapter;
    private BigPicAdapter bigPicAdapter;
    private RightPicAdapter rightPicAdapter;
    private ThreePicAdapter threePicAdapter;
    /**
     * True for a pull-down refresh and false for load-more; it is set before each request because
     * getRecommend's callback reads it.
     */
    private boolean isRefresh = true;
    /**
     * Runs 5000 ms with empty 1000 ms ticks; only onFinish matters, hiding the count tip.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            if (null != vb.tvRecommendTip) {
                vb.tvRecommendTip.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Delegates are registered before the adapter is attached. Listeners are wired only after the
     * three delegate adapters exist, because setListener dereferences them.
     */
    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.recommend));
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> getActivity().onBackPressed());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        vb.rvRecommendList.setLayoutManager(layoutManager);
        delegationAdapter = new DelegationAdapter();
        //大图
        bigPicAdapter = new BigPicAdapter();
        delegationAdapter.addDelegate(bigPicAdapter);
        //右图
        rightPicAdapter = new RightPicAdapter();
        delegationAdapter.addDelegate(rightPicAdapter);
        //三图
        threePicAdapter = new ThreePicAdapter();
        delegationAdapter.addDelegate(threePicAdapter);
        vb.rvRecommendList.setAdapter(delegationAdapter);
        initXRefreshView();
        setListener();
        // Starts a refresh from code so the first load happens without a user pull.
        vb.xrvRecommendRefresh.startRefresh();
    }

    private void setListener() {
        vb.layoutNone.tvRefresh.setOnClickListener(view -> {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
            vb.xrvRecommendRefresh.startRefresh();
        });
        bigPicAdapter.setOnItemClickListener(this::toAdDetail);
        rightPicAdapter.setOnItemClickListener(this::toAdDetail);
        threePicAdapter.setOnItemClickListener(this::toAdDetail);
    }

    /**
     * Picks a screen for the tapped position. An adType of "VIDEO" opens VideoSlideAct with the
     * adId. Any other type opens ProgressWebViewAct at the detail URL with the adId appended, plus
     * the title and isCookie true; for example, adId 15 yields a URL ending in adId=15.
     */
    private void toAdDetail(int postion) {
        if (null != list) {
            Intent intent;
            if ("VIDEO".equals(list.get(postion).adType)) {
                intent = new Intent(getActivity(), VideoSlideAct.class);
                intent.putExtra("adId", list.get(postion).adId);
            } else {
                intent = new Intent(getActivity(), ProgressWebViewAct.class);
                intent.putExtra("webUrl", "http://ads.app.example/advert-card-h5/#/advert/detail-picture/?adId=" + list.get(postion).adId);
                intent.putExtra("title", list.get(postion).title);
                intent.putExtra("isCookie", true);
            }
            startActivity(intent);
        }
    }

    /**
     * Enables pull-down refresh and automatic pull-up load-more, with release-to-load disabled;
     * the header and the pinned time both use 1000 ms.
     */
    private void initXRefreshView() {
        vb.xrvRecommendRefresh.setMoveForHorizontal(true);
        vb.xrvRecommendRefresh.enableReleaseToLoadMore(false);
        vb.xrvRecommendRefresh.enableRecyclerViewPullUp(true);
        vb.xrvRecommendRefresh.enablePullUpWhenLoadCompleted(true);
        vb.xrvRecommendRefresh.setPullLoadEnable(true);
        vb.xrvRecommendRefresh.setPullRefreshEnable(true);
        vb.xrvRecommendRefresh.setAutoLoadMore(true);
        vb.xrvRecommendRefresh.setPinnedTime(1000);
        vb.xrvRecommendRefresh.setCustomHeaderView(new CustomHeader(getActivity(), 1000));
        vb.xrvRecommendRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                isRefresh = true;
                getTop();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                isRefresh = false;
                getRecommend();
            }
        });
    }

    /**
     * 获取置顶
     */
    private void getTop() {
        // On code 0 the list is cleared, refilled with the pinned ads, marked isTop and bound, and
        // then getRecommend is chained; the refresh animation runs until that second callback
        // stops it. On a nonzero code or an error, both animations stop and a toast appears. The
        // list is left unchanged and no recommendations are fetched.
        NetRequest.getTopAd("getTopAd", new AbsRequestCallback<RecommendInfo>() {
            @Override
            public void onSuccess(RecommendInfo recommendInfo) {
                int code = recommendInfo.code;
                if (code == 0) {
                    list.clear();
                    if (null != recommendInfo.data) {
                        list.addAll(recommendInfo.data);
                    }
                    // Runs right after the clear, so only items from this response get isTop;
                    // recommendations appended later are not touched here.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).isTop = true;
                    }
                    delegationAdapter.setDataItems(list);
                    getRecommend();
                } else {
                    vb.xrvRecommendRefresh.stopRefresh();
                    vb.xrvRecommendRefresh.stopLoadMore();
                    ToastUtils.showShort(recommendInfo.msg);
                }
            }

            @Override
            public void onError(String msg) {
                vb.xrvRecommendRefresh.stopRefresh();
                vb.xrvRecommendRefresh.stopLoadMore();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 获取推荐
     */
    private void getRecommend() {
        // Stops both animations first, whatever the code, then appends on success; null data
        // appends nothing but still rebinds. Only on a refresh is a tip shown, and it counts the
        // whole list with pinned ads included: 2 pinned plus 10 recommended shows 12.
        NetRequest.getRecommendAd("getRecommendAd", new AbsRequestCallback<RecommendInfo>() {
            @Override
            public void onSuccess(RecommendInfo recommendInfo) {
                vb.xrvRecommendRefresh.stopLoadMore();
                vb.xrvRecommendRefresh.stopRefresh();
                int code = recommendInfo.code;
                if (code == 0) {
                    if (null != recommendInfo.data) {
                        list.addAll(recommendInfo.data);
                    }
                    delegationAdapter.setDataItems(list);
                    if (isRefresh) {
                        int size = list.size();
                        vb.tvRecommendTip.setText(getString(R.string.recommend_number, size));
                        vb.tvRecommendTip.setVisibility(View.VISIBLE);
                        countDownTimer.start();
                    }
                } else {
                    ToastUtils.showShort(recommendInfo.msg);
                }
            }

            @Override
            public void onError(String msg) {
                vb.xrvRecommendRefresh.stopRefresh();
                vb.xrvRecommendRefresh.stopLoadMore();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Switches the empty-state layout: true shows the no-data image and text, and false hides the
     * layout and its refresh button.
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
    public void onDestroy() {
        // Cancelled so onFinish cannot touch the views after the fragment is destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
