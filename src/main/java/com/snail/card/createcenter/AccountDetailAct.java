/*
 * Hosts three account-detail tabs in a ViewPager2, with a MagicIndicator title bar above them.
 * init builds one AccountDetailFm per title and gives it the type code at the same index through
 * the "balanceType" argument. It then hands the fragments to the pager adapter and builds the
 * indicator. initListener forwards the pager's scroll and selection events to the indicator, and
 * each title click moves the pager. That keeps both widgets in step whichever one the user
 * touches.
 */
package com.snail.card.createcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.snail.card.R;
import com.snail.card.base.BaseFragmentActivity;
import com.snail.card.databinding.ActAccountDetailBinding;
import com.snail.card.mine.adapter.EarnDetailFragmentAdapter;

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
 * @description 账户明细
 */
public class AccountDetailAct extends BaseFragmentActivity<ActAccountDetailBinding> {

    //标题数据
    private final List<String> mTitleDataList = new ArrayList<String>() {{
        add("流量");
        add("语音");
        add("短信");
    }};
    /**
     * Fragments in tab order; filled in init before being passed to the adapter.
     */
    private List<Fragment> list;
    /**
     * Parallel to mTitleDataList. For example, index 1 pairs "语音" with "YY". Both lists must keep
     * the same length and order, or a tab loads the wrong type or get(i) throws.
     */
    private List<String> listType = new ArrayList<String>() {{
        add("LL");
        add("YY");
        add("DX");
    }};

    @Override
    public void init() {
        //标题文字
        vb.commonTitle.tvTitleText.setText(getString(R.string.account_detail));

        //fragment集合
        list = new ArrayList<>();
        for (int i = 0; i < mTitleDataList.size(); i++) {
            AccountDetailFm accountDetailFm = new AccountDetailFm();
            Bundle bundle = new Bundle();
            // AccountDetailFm.init reads this key to decide which residue unit and which detail
            // records it requests.
            bundle.putString("balanceType", listType.get(i));
            accountDetailFm.setArguments(bundle);
            list.add(accountDetailFm);
        }

        //设置适配器
        EarnDetailFragmentAdapter adapter = new EarnDetailFragmentAdapter(this, list);
        vb.vpBody.setAdapter(adapter);

        // Runs after the adapter is set, so the indicator's tab count matches the pages already in
        // the pager.
        initIndicator();
    }

    @Override
    public void initListener() {
        //返回
        vb.commonTitle.ivTitleLeft.setOnClickListener(view -> onBackPressed());

        //切片滑动
        vb.vpBody.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // The navigator does not listen to ViewPager2 by itself. Without these three forwards,
            // swiping would leave the title highlight and line behind.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                vb.miTitle.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                vb.miTitle.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                vb.miTitle.onPageScrollStateChanged(state);
            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the fixed three titles across the bar's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFollowTouch(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(AccountDetailAct.this, R.color.color_777777));
                titleView.setSelectedColor(ContextCompat.getColor(AccountDetailAct.this, R.color.color_d64d4c));
                titleView.setText(mTitleDataList.get(index));
                titleView.setTextSize(17);
                // setCurrentItem fires onPageSelected, which the callback in initListener passes
                // back to the indicator.
                titleView.setOnClickListener(view -> vb.vpBody.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // MODE_EXACTLY makes the line use the fixed 20dp width set below rather than the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(AccountDetailAct.this, R.color.color_d64d4c));
                indicator.setRoundRadius(15);
                // Converts dp to pixels for this context: 3dp tall and 20dp wide.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }
        });

        vb.miTitle.setNavigator(commonNavigator);

    }

}
