/*
 * Shows the detail of one custom package passed in the "custom" extra: its icon and name, a
 * progress bar with an earnings line, and a list of its ads. The package's groupId is used by two
 * requests. A pull-down refresh empties the shared list and calls getContent, which converts each
 * returned item into RecommendInfo.Data and gives the list to a delegation adapter with three item
 * delegates. A tap looks up the item by position in that same list and opens a video screen or a
 * web page, depending on adType. Each onResume reloads the progress and rebuilds the earnings
 * text.
 */
package com.snail.card.custompackage;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.andview.refreshview.XRefreshView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.kevin.delegationadapter.DelegationAdapter;
import com.snail.card.App;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.base.ProgressWebViewAct;
import com.snail.card.custompackage.entity.CustomContentInfo;
import com.snail.card.custompackage.entity.CustomInfo;
import com.snail.card.custompackage.entity.CustomProgressInfo;
import com.snail.card.databinding.ActCustomContentBinding;
import com.snail.card.home.adapter.BigPicAdapter;
import com.snail.card.home.adapter.RightPicAdapter;
import com.snail.card.home.adapter.ThreePicAdapter;
import com.snail.card.home.entity.RecommendInfo;
import com.snail.card.util.StringHelper;
import com.snail.card.util.SystemUtils;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.VideoAct;
import com.snail.card.widget.CustomHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制礼包的详情
 */
public class CustomContentAct extends BaseActivity<ActCustomContentBinding> {

    /**
     * Dispatches each item to one of the three delegates registered in init. The delegate fields
     * are kept so that setListener can attach click handlers to them afterwards.
     */
    private DelegationAdapter delegationAdapter;
    private BigPicAdapter bigPicAdapter;
    private RightPicAdapter rightPicAdapter;
    private ThreePicAdapter threePicAdapter;
    /**
     * Package from the intent extra. When the extra is absent, groupId keeps the int default of 0
     * and both requests are sent with 0.
     */
    private CustomInfo.Data data;
    /**
     * Shared by getContent, the refresh listener and toAdDetail. Click positions index straight
     * into it, so it must match what the adapter is showing.
     */
    private List<RecommendInfo.Data> list = new ArrayList<>();
    private int groupId;

    @Override
    public void init() {
        // With a translucent status bar the content starts at the top of the screen, so the title
        // bar gets a top margin equal to the status bar height. The cast requires the title view's
        // parent to supply MarginLayoutParams.
        SystemUtils.translucentStatuBar(this);
        int stateBarHeight = BarUtils.getStatusBarHeight();

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) vb.rlCustomContentTitle.getLayoutParams();
        layoutParams.setMargins(0, stateBarHeight, 0, 0);
        vb.rlCustomContentTitle.setLayoutParams(layoutParams);
        vb.ivCustomContentBack.setOnClickListener(v -> onBackPressed());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        vb.rvCustomContentList.setLayoutManager(linearLayoutManager);
        delegationAdapter = new DelegationAdapter();
        // The assignment inside the argument stores each delegate in its field while registering
        // it.
        delegationAdapter.addDelegate(bigPicAdapter = new BigPicAdapter());
        delegationAdapter.addDelegate(rightPicAdapter = new RightPicAdapter());
        delegationAdapter.addDelegate(threePicAdapter = new ThreePicAdapter());
        vb.rvCustomContentList.setAdapter(delegationAdapter);

        data = (CustomInfo.Data) getIntent().getSerializableExtra("custom");
        if (data != null) {
            groupId = data.groupId;
            Glide.with(this)
                    .load(data.menuUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_error)
                    .into(vb.ivCustomContentIcon);
            vb.tvCustomContentName.setText(data.groupName);
        }

        // getContent is called only from the onRefresh listener below, so the ad list loads only
        // through a refresh.
        vb.xrvCustomContentRefresh.startRefresh();
        initXRefreshView();
        setListener();
    }

    private void setListener() {
        bigPicAdapter.setOnItemClickListener(position -> toAdDetail(position));
        rightPicAdapter.setOnItemClickListener(position -> toAdDetail(position));
        threePicAdapter.setOnItemClickListener(position -> toAdDetail(position));
    }

    /**
     * 获取定制礼包的广告列表
     */
    private void getContent() {
        // Results are appended to list, so onRefresh must clear it first or a second refresh would
        // show items twice.
        NetRequest.getCustomContent("getCustomContent", groupId, new AbsRequestCallback<CustomContentInfo>() {
            @Override
            public void onSuccess(CustomContentInfo customContentInfo) {
                // Guards the binding in case the response arrives after the views are gone. Both
                // refresh and load-more indicators are stopped whatever the outcome.
                if (vb != null && vb.xrvCustomContentRefresh != null) {
                    vb.xrvCustomContentRefresh.stopRefresh();
                    vb.xrvCustomContentRefresh.stopLoadMore();
                }
                // Code 0 is success. Any other code shows the server's msg and leaves the list as
                // it is.
                if (customContentInfo.code == 0) {
                    if (customContentInfo.data != null) {
                        // Copies each item field by field. adTitle becomes title, and adId,
                        // sketch, typesetting and adType keep their names. The local data shadows
                        // the package field.
                        for (int i = 0; i < customContentInfo.data.size(); i++) {
                            RecommendInfo.Data data = new RecommendInfo.Data();
                            data.adId = customContentInfo.data.get(i).adId;
                            data.title = customContentInfo.data.get(i).adTitle;
                            data.sketch = customContentInfo.data.get(i).sketch;
                            data.typesetting = customContentInfo.data.get(i).typesetting;
                            data.adType = customContentInfo.data.get(i).adType;
                            list.add(data);
                        }
                    }
                    // Runs even when data is null, so the adapter is reset to the current list,
                    // which is empty after a refresh.
                    delegationAdapter.setDataItems(list);
                } else {
                    ToastUtils.showLong(customContentInfo.msg);
                }
            }

            @Override
            public void onError(String msg) {
                if (vb != null && vb.xrvCustomContentRefresh != null) {
                    vb.xrvCustomContentRefresh.stopRefresh();
                    vb.xrvCustomContentRefresh.stopLoadMore();
                }
                ToastUtils.showLong(msg);
            }
        });
    }

    /**
     * Pull-up loading is switched off and onLoadMore does nothing, so pull-down refresh is the
     * only path that fetches content. The pinned time and the header both use 1000.
     */
    private void initXRefreshView() {
        vb.xrvCustomContentRefresh.setMoveForHorizontal(true);
        vb.xrvCustomContentRefresh.enableReleaseToLoadMore(false);
        vb.xrvCustomContentRefresh.enableRecyclerViewPullUp(true);
        vb.xrvCustomContentRefresh.enablePullUpWhenLoadCompleted(true);
        vb.xrvCustomContentRefresh.setPullLoadEnable(false);
        vb.xrvCustomContentRefresh.setLoadComplete(true);
        vb.xrvCustomContentRefresh.setPullRefreshEnable(true);
        vb.xrvCustomContentRefresh.setAutoLoadMore(true);
        vb.xrvCustomContentRefresh.setPinnedTime(1000);
        vb.xrvCustomContentRefresh.setCustomHeaderView(new CustomHeader(this, 1000));
        vb.xrvCustomContentRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clearing and pushing the empty list before the request removes stale rows at
                // once and keeps the response from being appended to old items.
                list.clear();
                delegationAdapter.setDataItems(list);
                getContent();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
    }

    /**
     * adType "VIDEO" opens VideoAct with adId and groupId, the latter as a string. Any other type,
     * including null, opens the web page with adId and groupId in the query, the item title and
     * isCookie true. For example, adId 12 and groupId 3 end in "?adId=12&groupId=3".
     */
    private void toAdDetail(int position) {
        if (list != null) {
            Intent intent;
            if ("VIDEO".equals(list.get(position).adType)) {
                intent = new Intent(this, VideoAct.class);
                intent.putExtra("adId", list.get(position).adId);
                intent.putExtra("groupId", String.valueOf(groupId));
            } else {
                intent = new Intent(this, ProgressWebViewAct.class);
                intent.putExtra("webUrl", "http://h5.example/advert-card-h5/#/advert/detail-picture/?adId=" + list.get(position).adId + "&groupId=" + groupId);
                intent.putExtra("title", list.get(position).title);
                intent.putExtra("isCookie", true);
            }
            startActivity(intent);
        }
    }

    /**
     * Shows or hides the empty-state layout.
     */
    private void none(boolean isShow) {
        if (isShow) {
            vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
        } else {
            vb.layoutNone.rlNone.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on first display and again on every return to this screen, so progress made elsewhere,
     * such as after viewing an ad, appears.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getCustomProgress();
    }

    /**
     * 获取定制礼包的数量及进度
     */
    private synchronized void getCustomProgress() {
        NetRequest.getCustomProgress("getCustomProgress", groupId, new AbsRequestCallback<CustomProgressInfo>() {
            @Override
            public void onSuccess(CustomProgressInfo customProgressInfo) {
                if (customProgressInfo.code == 0) {
                    if (customProgressInfo.data != null) {
                        // The bar's maximum is totalNum and its value is finishNum. requestLayout
                        // and invalidate make the bar redraw with the new values.
                        vb.pbCustomContentNum.setMaxProgress(customProgressInfo.data.totalNum);
                        vb.pbCustomContentNum.setProgress(customProgressInfo.data.finishNum, false);
                        vb.pbCustomContentNum.requestLayout();
                        vb.pbCustomContentNum.invalidate();

                        String type;
                        // Maps profitType to a label: "V" gives call time and "D" gives data.
                        // Every other value, including null, gives SMS.
                        if ("V".equals(customProgressInfo.data.profitType)) {
                            type = "通话时长";
                        } else if ("D".equals(customProgressInfo.data.profitType)) {
                            type = "流量";
                        } else {
                            type = "短信";
                        }

                        // When finishFlag is set, "LS" packages show groupProfitName in red.
                        // Otherwise the text is the label followed by customized_get formatted
                        // with profit, and only the formatted part is coloured red.
                        // StringHelper.getPos supplies its start and end within text.
                        if (customProgressInfo.data.finishFlag) {
                            if ("LS".equals(customProgressInfo.data.groupProfitType)) {
                                vb.tvCustomContentEarn.setTextColor(ContextCompat.getColor(CustomContentAct.this, R.color.color_d64d4c));
                                vb.tvCustomContentEarn.setText(customProgressInfo.data.groupProfitName);
                            } else {
                                String text = type + getString(R.string.customized_get, customProgressInfo.data.profit);
                                int[] pos = StringHelper.getPos(text, getString(R.string.customized_get, customProgressInfo.data.profit));
                                SpannableString spanText = new SpannableString(text);
                                spanText.setSpan(StringHelper.setColor(App.getApplication(), R.color.color_d64d4c), pos[0], pos[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                vb.tvCustomContentEarn.setText(spanText);
                            }
                        } else {
                            // When the package is not finished, "LS" packages show groupProfitName
                            // in grey. Others show customized_get_max with profit, followed by the
                            // label, without a span.
                            if ("LS".equals(customProgressInfo.data.groupProfitType)) {
                                vb.tvCustomContentEarn.setTextColor(ContextCompat.getColor(CustomContentAct.this, R.color.color_999999));
                                vb.tvCustomContentEarn.setText(customProgressInfo.data.groupProfitName);
                            } else {
                                vb.tvCustomContentEarn.setText(getString(R.string.customized_get_max, customProgressInfo.data.profit) + type);
                            }
                        }
                    }
                } else {
                    ToastUtils.showLong(customProgressInfo.msg);
                }
            }

            // Failures are silent, so the bar and the earnings text keep whatever they last
            // showed.
            @Override
            public void onError(String msg) {
            }
        });
    }
}
