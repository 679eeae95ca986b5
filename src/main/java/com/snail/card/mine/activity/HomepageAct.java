/*
 * Home page for a shop or user, with a header (name, introduction, avatar) and a three-column grid
 * of that owner's ads. It is opened through start with a company id or start2 with a user id. init
 * shows whichever id is present as a placeholder name, then fires two independent requests: one
 * fills the header, the other appends a page of ads to list and hands it to the adapter. Both
 * requests send companyId, which is blanked when only a user id was given. Tapping a grid cell
 * opens VideoAct for that ad.
 */
package com.snail.card.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ShadowUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.base.BaseActivity;
import com.snail.card.databinding.ActHomepage2Binding;
import com.snail.card.mine.adapter.RvHomepageAdapter;
import com.snail.card.mine.entity.CompanyInfo;
import com.snail.card.mine.entity.HomepageWordInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.video.VideoAct;

import java.util.ArrayList;
import java.util.List;

public class HomepageAct extends BaseActivity<ActHomepage2Binding> {
    private String companyId;
    private String userId;
    /**
     * Ads gathered across all loaded pages. The grid adapter and the click handler both index into
     * it, so a grid position is a position in this list.
     */
    private List<HomepageWordInfo.Data> list = new ArrayList<>();
    /**
     * True when the last page came back full (at least LIMIT items), meaning another page may
     * exist.
     */
    private boolean hasMore = false;//分页相关
    /**
     * Page number sent with getOwnAdLists, starting at 1.
     */
    private int page = 1;//分页相关
    private final int LIMIT = 20;//分页相关
    private RvHomepageAdapter adapter;

    public static void start(Context context, String companyId) {
        Intent intent = new Intent(context, HomepageAct.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }

    public static void start2(Context context, String userId) {
        Intent intent = new Intent(context, HomepageAct.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        this.companyId = getIntent().getStringExtra("companyId");
        userId = getIntent().getStringExtra("userId");

        // The id that was passed is shown until getHomepageInfo replaces the name. For example,
        // start2(ctx, "42") first shows 蜗牛用户42.
        String id = companyId;
        if (StringUtils.isEmpty(id)) {
            id = userId;
            // companyId is the key sent to both requests, so with only a user id it is sent as an
            // empty string rather than null.
            companyId = "";
        }

        vb.header.tvHomepageName.setText(String.format("蜗牛用户%s", id));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        vb.rvHomepage.setLayoutManager(gridLayoutManager);
        adapter = new RvHomepageAdapter();
        vb.rvHomepage.setAdapter(adapter);

        initXRefreshView();

        getHomepageInfo();
        getVideoList();

        ShadowUtils.apply(vb.header.rlHomepageTop, new ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(this, R.color.color_26ea4d4b))//阴影颜色
                .setShadowRadius(SizeUtils.dp2px(10))
        );
    }

    @Override
    public void initListener() {
        vb.header.ivHomepageBack.setOnClickListener(v -> onBackPressed());

        vb.header.tvEditData.setOnClickListener(v -> ToastUtils.showShort("编辑资料"));

        // adapter is created in init, so this must run after init. The clicked position reads adId
        // from list.
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(HomepageAct.this, VideoAct.class);
            intent.putExtra("adId", list.get(position).adId);
            startActivity(intent);
        });
    }

    /**
     * 获取店铺主页详情
     */
    private void getHomepageInfo() {
        NetRequest.getCompany("getCompany", companyId, new AbsRequestCallback<CompanyInfo>() {
            @Override
            public void onSuccess(CompanyInfo info) {
                if (info.code == 0) {
                    vb.header.tvHomepageName.setText(info.data.companyName);
                    // The prefix is always shown. A null introduction leaves just the prefix
                    // instead of appending the text "null".
                    String intro = "简介：";
                    if (info.data.introduction != null) {
                        intro += info.data.introduction;
                    }
                    vb.header.tvHomepageIntroduction.setText(intro);
                    // default_head is shown while the avatar loads and if loading fails.
                    Glide.with(HomepageAct.this).load(info.data.headUrl)
                            .placeholder(R.drawable.default_head).error(R.drawable.default_head)
                            .into(vb.header.civHomepageHead);
                } else {
                    ToastUtils.showShort(info.msg);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }


    private void getVideoList() {
        NetRequest.getOwnAdLists("getCompanyList", companyId, page, LIMIT, new AbsRequestCallback<HomepageWordInfo>() {
            @Override
            public void onSuccess(HomepageWordInfo info) {
                if (info.code == 0) {
                    if (info.data != null) {
                        // With LIMIT 20, a page of 20 ads sets hasMore to true and a page of 7
                        // sets it to false.
                        hasMore = info.data.size() >= LIMIT;
                        list.addAll(info.data);
                    }
                    // Called even when data is null, so the grid always reflects list.
                    adapter.setData(list);
                } else {
                    // A failed load undoes a page advance: page 3 becomes 2, while page 1 stays 1,
                    // so page never drops below the first page.
                    page = page == 1 ? page : --page;
                    ToastUtils.showShort(info.msg);
                }
                // The empty view depends on the whole list, not just this page, so an empty later
                // page does not hide earlier results.
                none(list.size() <= 0);
            }

            @Override
            public void onError(String msg) {
                page = page == 1 ? page : --page;
                none(list.size() <= 0);
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 空页面管理
     *
     * @param isNone 是否显示空
     */
    private void none(boolean isNone) {
        // Checks that both the binding and the empty-state layout exist before touching their
        // views.
        if (vb != null && vb.layoutNone != null) {
            if (isNone) {
                vb.layoutNone.ivNone.setImageResource(R.drawable.none_browsing_history);
                vb.layoutNone.tvNone.setText(getString(R.string.no_data));
                vb.layoutNone.rlNone.setVisibility(View.VISIBLE);
            } else {
                // Hiding the empty state also hides its refresh text; this class never makes that
                // text visible itself.
                vb.layoutNone.rlNone.setVisibility(View.GONE);
                vb.layoutNone.tvRefresh.setVisibility(View.GONE);
            }
        }
    }

    private void initXRefreshView() {
    }

}
