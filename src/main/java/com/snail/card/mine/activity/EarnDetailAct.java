/*
 * Shows three detail pages (voice, SMS, data) in a ViewPager2 with a MagicIndicator tab strip
 * above it. init builds the fragment list and its adapter, then the indicator. initListener
 * forwards every ViewPager2 scroll, selection and state event to the indicator, so the underline
 * and title colours follow swipes. Each title's click listener moves the pager, so the two views
 * stay in step in both directions. Titles and fragments are matched only by list position.
 */
package com.snail.card.mine.activity;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.snail.card.R;
import com.snail.card.base.BaseFragmentActivity;
import com.snail.card.databinding.ActEarnDetailBinding;
import com.snail.card.mine.adapter.EarnDetailFragmentAdapter;
import com.snail.card.mine.fragment.FlowDetailFm;
import com.snail.card.mine.fragment.NoteDetailFm;
import com.snail.card.mine.fragment.VoiceDetailFm;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 收益详单
 */
public class EarnDetailAct extends BaseFragmentActivity<ActEarnDetailBinding> {

    /**
     * Tab labels in display order. Entry i must name the fragment at index i of list, and getCount
     * takes the tab count from this list, so adding a page means adding to both lists.
     */
    private final List<String> mTitleDataList = new ArrayList<String>() {{
        add("语音详单");
        add("短信详单");
        add("流量详单");
    }};

    /**
     * Fragments behind the pager, filled in init. Their order (voice, SMS, data) mirrors
     * mTitleDataList.
     */
    private List<Fragment> list;

    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.detail_list));
        // 创建ViewPager适配器
        list = new ArrayList<>();
        list.add(new VoiceDetailFm());
        list.add(new NoteDetailFm());
        list.add(new FlowDetailFm());
        // The adapter is handed this list, so the pager shows these three fragments in this order.
        EarnDetailFragmentAdapter vpFragmentAdapter = new EarnDetailFragmentAdapter(this, list);
        vb.vpEarnDetailBody.setAdapter(vpFragmentAdapter);

        // 初始化指示器
        initIndicator();
    }

    @Override
    public void initListener() {
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> onBackPressed());
        // Without this callback the indicator would stay on its first tab while the user swipes.
        // Each method passes its arguments through unchanged.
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
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(EarnDetailAct.this, R.color.color_777777));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(EarnDetailAct.this, R.color.color_d64d4c));
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                // index is captured separately for each title, so tapping the second title (index
                // 1) selects the SMS page. The pager then reports the change back to the indicator
                // through the callback registered in initListener.
                simplePagerTitleView.setOnClickListener(v -> vb.vpEarnDetailBody.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // 幅度大时使用加速插值
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // 幅度小时使用减速插值，最后一个参数是插值因子
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // WRAP_CONTENT,MATCH_PARENT,EXACTLY
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(EarnDetailAct.this, R.color.color_d64d4c));
                indicator.setRoundRadius(15);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }
        });
        // The tab strip in the layout only shows titles and the indicator once this configured
        // navigator is attached, so this must come after setAdapter above.
        vb.miEarnDetailTitle.setNavigator(commonNavigator);
    }
}
