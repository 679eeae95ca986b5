/*
 * Lists the user's creations in six tabs, one CreateListFm per status, under a MagicIndicator
 * title bar kept in step with a ViewPager2. setFragment builds one fragment per title and passes
 * the status code at the same index as its "status" argument, so the two lists must keep the same
 * length and order. Page-change callbacks are forwarded to the indicator, and tapping a title
 * moves the pager to that page. The right-hand title button opens the drafts screen.
 */
package com.snail.card.createcenter;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ActivityUtils;
import com.snail.card.R;
import com.snail.card.base.BaseFragmentActivity;
import com.snail.card.databinding.ActCreateListBinding;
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

public class CreateListAct extends BaseFragmentActivity<ActCreateListBinding> {
    private List<Fragment> listFragment;
    /**
     * Tab titles. Index i pairs with statusList index i, and the size of this list sets both the
     * fragment count and the indicator's title count.
     */
    private final List<String> mTitleDataList = new ArrayList<String>() {
        {
            add("全部");
            add("待审核");
            add("审核驳回");
            add("待投放");
            add("投放中");
            add("停用");
        }
    };
    /**
     * Status codes handed to the fragments, one per tab; the first tab gets the empty string.
     */
    private List<String> statusList = new ArrayList<String>() {
        {
            add("");//全部
            add("WR");//待审核
            add("NP");//审核驳回
            add("WP");//待投放
            add("PI");//投放中
            add("ST");//停用
        }
    };

    @Override
    public void init() {
        vb.commonTitle.tvTitleText.setText(getString(R.string.create_list));
        vb.commonTitle.tvTitleRight.setText(getString(R.string.drafts));

        setFragment();

        initMagicIndicator();
    }

    private void setFragment() {
        listFragment = new ArrayList<>();
        // The loop is bounded by the title list, so statusList needs at least as many entries for
        // get(i) to succeed.
        for (int i = 0; i < mTitleDataList.size(); i++) {
            CreateListFm createListFm = new CreateListFm();
            Bundle bundle = new Bundle();
            // Each fragment reads its filter from its arguments; for example, tab index 4 receives
            // "PI".
            bundle.putString("status", statusList.get(i));
            createListFm.setArguments(bundle);
            listFragment.add(createListFm);
        }
        EarnDetailFragmentAdapter earnDetailFragmentAdapter = new EarnDetailFragmentAdapter(this, listFragment);
        // 缓存2个页面
        vb.viewpagerCreateList.setOffscreenPageLimit(2);
        vb.viewpagerCreateList.setAdapter(earnDetailFragmentAdapter);
    }

    @Override
    public void initListener() {
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> finish());
        vb.commonTitle.tvTitleRight.setOnClickListener(v -> ActivityUtils.startActivity(DraftsAct.class));
        // ViewPager2 is not wired to MagicIndicator on its own, so each callback is passed through
        // to keep the line and the selected title in step with swipes.
        vb.viewpagerCreateList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                vb.magicIndicatorCreateList.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                vb.magicIndicatorCreateList.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                vb.magicIndicatorCreateList.onPageScrollStateChanged(state);
            }
        });
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With follow-touch on, the indicator line tracks the finger during a drag instead of
        // jumping only once a page settles.
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Unselected titles use the dark colour, and the selected one uses the accent
                // colour that the indicator line also uses.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(CreateListAct.this, R.color.color_333333));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(CreateListAct.this, R.color.color_d64d4c));
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(17);
                // index is captured per title view, so each title jumps to its own page.
                simplePagerTitleView.setOnClickListener(v -> vb.viewpagerCreateList.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // MODE_EXACTLY makes the line take the fixed width set below, rather than the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(CreateListAct.this, R.color.color_d64d4c));
                // 圆角
                indicator.setRoundRadius(15);
                // dip2px converts the 3dp height and 20dp width to pixels for the device's
                // density.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }
        });
        vb.magicIndicatorCreateList.setNavigator(commonNavigator);
    }
}
