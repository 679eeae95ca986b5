/*
 * Shows the user's orders in four tabs (all, data, voice, SMS). Each tab is a MyOrderFm that is
 * told its balance type through its arguments. init creates one fragment per title, using the type
 * code at the same index, and installs them in a ViewPager2 through EarnDetailFragmentAdapter. It
 * then builds the MagicIndicator tabs. The pager callback forwards scroll events to the indicator
 * and title clicks move the pager, so the two stay in sync.
 */
package com.snail.card.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.snail.card.R;
import com.snail.card.base.BaseFragmentActivity;
import com.snail.card.databinding.ActOrderBinding;
import com.snail.card.mine.adapter.EarnDetailFragmentAdapter;
import com.snail.card.mine.fragment.MyOrderFm;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class OrderAct extends BaseFragmentActivity<ActOrderBinding> {
    /**
     * Tab labels. Index i pairs with listType.get(i), and both the loop in init and getCount take
     * their size from this list.
     */
    private final List<String> mTitleDataList = new ArrayList<String>() {{
        add("全部");
        add("流量");
        add("语音");
        add("短信");
    }};
    /**
     * Balance type code for each tab, parallel to mTitleDataList. The first tab (全部) passes an
     * empty string.
     */
    private List<String> listType = new ArrayList<String>() {{
        add("");
        add("LL");
        add("YY");
        add("DX");
    }};

    private List<Fragment> list;

    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.my_order));
        // 创建ViewPager适配器
        list = new ArrayList<>();
        // Builds one fragment per title. listType needs at least as many entries, or get(i)
        // throws. For example, i = 2 builds the 语音 tab with balanceType "YY".
        for (int i = 0; i < mTitleDataList.size(); i++) {
            MyOrderFm myOrderFm = new MyOrderFm();

            // Arguments are set before the fragment is attached, so the fragment can read
            // balanceType when it is created and again if the system recreates it.
            Bundle bundle = new Bundle();
            bundle.putString("balanceType", listType.get(i));
            myOrderFm.setArguments(bundle);

            list.add(myOrderFm);
        }
        EarnDetailFragmentAdapter vpFragmentAdapter = new EarnDetailFragmentAdapter(this, list);
        vb.vpEarnDetailBody.setAdapter(vpFragmentAdapter);

        // 初始化指示器
        initIndicator();
    }

    @Override
    public void initListener() {
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> onBackPressed());
        // Forwards every pager event to the indicator, which would otherwise not follow swipes.
        vb.vpEarnDetailBody.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                vb.miEarnDetailTitle.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                vb.miEarnDetailTitle.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                vb.miEarnDetailTitle.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * 初始化滑动指示器
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // 设置指示器间距
        commonNavigator.setAdjustMode(true);
        // 设置滑动跟随
        commonNavigator.setFollowTouch(false);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(OrderAct.this, R.color.color_777777));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(OrderAct.this, R.color.color_d64d4c));
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                // Tapping the last title (index 3, 短信) selects the fragment whose balanceType is
                // "DX". The page change then flows back to the indicator through the callback in
                // initListener.
                simplePagerTitleView.setOnClickListener(v -> vb.vpEarnDetailBody.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed rounded line, 20dp wide and 3dp high, in the selected colour under the
                // current title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // 幅度大时使用加速插值
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // 幅度小时使用减速插值，最后一个参数是插值因子
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // WRAP_CONTENT,MATCH_PARENT,EXACTLY
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(OrderAct.this, R.color.color_d64d4c));
                indicator.setRoundRadius(15);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }
        });
        vb.miEarnDetailTitle.setNavigator(commonNavigator);
    }
}
