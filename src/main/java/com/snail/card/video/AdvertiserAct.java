/*
 * Shows one company's profile and its ads on two tabs. init reads the company id from the
 * launching intent, requests the company header (name, introduction, avatar) through getCompany,
 * and builds a ViewPager2 holding an image-ad fragment and a video-ad fragment. A MagicIndicator
 * title bar drives the pager through title clicks, and the pager's page-change callbacks drive the
 * indicator back. The two fragments call getCompanyId when they attach to fetch their own ad lists
 * for the same company.
 */
package com.snail.card.video;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.snail.card.R;
import com.snail.card.base.BaseFragmentActivity;
import com.snail.card.databinding.ActAdvertiserBinding;
import com.snail.card.mine.adapter.EarnDetailFragmentAdapter;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;
import com.snail.card.mine.entity.CompanyInfo;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AdvertiserAct extends BaseFragmentActivity<ActAdvertiserBinding> {
    /**
     * Read from the "companyId" intent extra, and 0 when the extra is absent. The same value is
     * sent in the header request and handed to both fragments.
     */
    private int companyId;
    /**
     * Tab titles, by index in the same order as the fragments added to list. getCount and
     * getTitleView both read this list, so adding a tab means adding to both lists.
     */
    private final List<String> mTitleDataList = new ArrayList<String>() {{
        add("图文");
        add("视频");
    }};
    private List<Fragment> list;

    @Override
    public void init() {
        // Assigned before anything else so that getCompany and the fragments, which read it
        // through getCompanyId in onAttach, all see the intent value.
        companyId = getIntent().getIntExtra("companyId", 0);
        vb.ivAdvertiserBack.setOnClickListener(v -> onBackPressed());
        getCompany();

        // Index 0 is the image-ad fragment and index 1 the video-ad fragment, matching the title
        // order in mTitleDataList.
        list = new ArrayList<>();
        list.add(new AdvertiserImgFm());
        list.add(new AdvertiserVideoFm());
        EarnDetailFragmentAdapter adapter = new EarnDetailFragmentAdapter(this, list);
        // Swiping is turned off, so pages change only when a title is clicked and setCurrentItem
        // is called.
        vb.vpAdvertiserBody.setUserInputEnabled(false);
        vb.vpAdvertiserBody.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);       //是否自动平分
        // The indicator does not track finger movement; it moves in response to the scroll events
        // forwarded from the pager callback below.
        commonNavigator.setFollowTouch(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            //设置tab标题
            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(AdvertiserAct.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(AdvertiserAct.this, R.color.color_d64d4c));
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                // index is the title's position, which is also the pager page it selects.
                simplePagerTitleView.setOnClickListener(v -> vb.vpAdvertiserBody.setCurrentItem(index));
                return simplePagerTitleView;
            }

            //设置下划线
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // MODE_EXACTLY draws the underline at the fixed width set below (20dp) instead of
                // stretching it to the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(AdvertiserAct.this, R.color.color_d64d4c));
                indicator.setRoundRadius(15);   //两边圆角
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }
        });

        // The navigator must be attached before the callback below starts forwarding events to
        // miAdvertiserTitle.
        vb.miAdvertiserTitle.setNavigator(commonNavigator);
        // Forwards all three pager events to the indicator, so the selected title colour and the
        // underline follow the pager even when setCurrentItem moves it.
        vb.vpAdvertiserBody.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //这一步代码是如果锚点指示器被ViewPager2的滑动影响到，
                // 所以给锚点指示器做了联动的根本
                vb.miAdvertiserTitle.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                vb.miAdvertiserTitle.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                vb.miAdvertiserTitle.onPageScrollStateChanged(state);
            }
        });

    }

    /**
     * Fetches the company header once per init. On code 0 it fills the name, the introduction with
     * a fixed prefix, and the avatar loaded by Glide. Any other code, and any transport error, is
     * only shown as a short toast, and the header views keep their layout defaults.
     */
    private void getCompany() {
        NetRequest.getCompany("getCompany", String.valueOf(companyId), new AbsRequestCallback<CompanyInfo>() {
            @Override
            public void onSuccess(CompanyInfo info) {
                if (info.code == 0) {
                    vb.tvAdvertiserName.setText(info.data.companyName);
                    String str = "简介：" + info.data.introduction;
                    vb.tvAdvertiserIntroduction.setText(str);
                    Glide.with(AdvertiserAct.this).load(info.data.headUrl).into(vb.civAdvertiserHead);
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

    /**
     * Read by AdvertiserImgFm and AdvertiserVideoFm in onAttach, which cast their host to this
     * class.
     */
    public int getCompanyId() {
        return companyId;
    }
}
