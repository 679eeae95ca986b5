/*
 * Builds the home screen's channel tabs. It fetches the followed channels, puts a fixed
 * recommended entry with id 0 in front, and creates one HomeClassFm per entry in a ViewPager2,
 * passing its index as "pos" and the channel id as "codeId". A MagicIndicator title bar follows
 * the pager through the page-change callback, and tapping a title moves the pager. An EventBus
 * Message with what 10012 runs the same fetch again, which rebuilds the pages and titles.
 */
package com.snail.card.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.snail.card.R;
import com.snail.card.base.BaseFragment;
import com.snail.card.databinding.FmHomeBinding;
import com.snail.card.mine.adapter.EarnDetailFragmentAdapter;
import com.snail.card.mine.adapter.ScaleTransitionPagerTitleView;
import com.snail.card.search.SearchAct;
import com.snail.card.setting.AttentionChannelAct;
import com.snail.card.setting.entity.AttentionChannelInfo;
import com.snail.card.util.http.AbsRequestCallback;
import com.snail.card.util.http.NetRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFm extends BaseFragment<FmHomeBinding> {

    /**
     * Titles and channel ids in tab order. After each successful load, index 0 is the inserted
     * recommended entry, which is why HomeClassFm treats pos 0 as recommended.
     */
    private final List<AttentionChannelInfo.Data> mTitleDataList = new ArrayList<>();

    /**
     * Delivered on the main thread, so the reload can touch views directly; other what values are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Message msg) {
        switch (msg.what) {
            case 10012:
                getAttentionChannel();
                break;
        }
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy, so reload messages reach the fragment for its
        // whole lifetime.
        EventBus.getDefault().register(this);

        // Reads ViewPager2's internal RecyclerView through reflection and sets its touch slop to
        // 200 pixels, so a finger must travel further before a horizontal page swipe starts. If
        // either field can't be read, the default slop stays.
        try {
            //取出ViewPager2中的RecyclerView
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(vb.viewpagerHome);
            //取出RecyclerView中的mTouchSlop
            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);
            //修改mTouchSlop
            touchSlopField.set(recyclerView, 200);
        } catch (Exception e) {
            //反射失败时保持默认灵敏度
        }

        getAttentionChannel();
    }

    @Override
    public void initListener() {
        vb.ivBack.setOnClickListener(view -> mFragmentActivity.onBackPressed());
        vb.tvClassSearch.setOnClickListener(view -> ActivityUtils.startActivity(SearchAct.class));
        // Forwards every pager event to the indicator so the title bar tracks swipes; title clicks
        // drive the other direction.
        vb.viewpagerHome.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                vb.magicIndicatorHome.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                vb.magicIndicatorHome.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                vb.magicIndicatorHome.onPageScrollStateChanged(state);
            }
        });

        vb.ivClass.setOnClickListener(view -> ActivityUtils.startActivity(AttentionChannelAct.class));
    }

    private void getAttentionChannel() {
        // The progress dialog is hidden in both callbacks.
        showProgress("努力加载中..");
        NetRequest.getAttentionChannel("HomeAttention", new AbsRequestCallback<AttentionChannelInfo>() {
            @Override
            public void onSuccess(AttentionChannelInfo attentionChannelInfo) {
                hideProgress();
                if (attentionChannelInfo.code == 0) {
                    if (attentionChannelInfo.data != null) {
                        // The list is rebuilt only when data is present, and null data keeps the
                        // previous tabs. For example, three followed channels give four tabs, pos
                        // 0 to 3, with codeId 0 for the first.
                        mTitleDataList.clear();
                        AttentionChannelInfo.Data data = new AttentionChannelInfo.Data();
                        data.id = 0;
                        data.name = "推荐";
                        mTitleDataList.add(data);
                        mTitleDataList.addAll(attentionChannelInfo.data);

                        setFragment();
                    }
                    // Runs on any code-0 response, so the title bar is rebuilt from mTitleDataList
                    // even when no new pages were created.
                    initMagicIndicator();
                } else {
                    ToastUtils.showShort(attentionChannelInfo.msg);
                }
            }

            @Override
            public void onError(String error) {
                hideProgress();
                ToastUtils.showShort(error);
            }
        });
    }

    private void setFragment() {
        // Skipped when the binding is null, which the asynchronous response may find.
        if (vb == null) {
            return;
        }
        // Each reload makes a fresh fragment per entry; the argument keys must match what
        // HomeClassFm.init reads.
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mTitleDataList.size(); i++) {
            HomeClassFm fm = new HomeClassFm();
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            bundle.putInt("codeId", mTitleDataList.get(i).id);
            fm.setArguments(bundle);
            fragmentList.add(fm);
        }

        EarnDetailFragmentAdapter adapter = new EarnDetailFragmentAdapter(mFragmentActivity, fragmentList);
        // Turns off saving the pager's view state, so it is not stored and restored with the view
        // hierarchy.
        vb.viewpagerHome.setSaveEnabled(false);
        // Keeps up to two pages on each side of the current one created, so nearby tabs keep their
        // loaded lists.
        vb.viewpagerHome.setOffscreenPageLimit(2);
        vb.viewpagerHome.setAdapter(adapter);
    }

    private void initMagicIndicator() {
        if (vb == null) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // requireNonNull throws at once if the fragment has no context when a title is
                // built.
                titleView.setNormalColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.color_777777));
                titleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.color_d64d4c));
                titleView.setText(mTitleDataList.get(index).name);
                titleView.setTextSize(21);
                // Tapping a title selects its page; the page callback then moves the indicator.
                titleView.setOnClickListener(view -> {
                    vb.viewpagerHome.setCurrentItem(index);
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // MODE_EXACTLY draws the line at the fixed 20 dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.color_d64d4c));

                indicator.setRoundRadius(15);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                return indicator;
            }
        });
        vb.magicIndicatorHome.setNavigator(commonNavigator);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no reload message is handled during teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
