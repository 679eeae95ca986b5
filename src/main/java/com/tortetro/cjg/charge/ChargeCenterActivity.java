/*
 * Hosts a tabbed charge center: a ViewPager fed by an inner adapter, with a sliding tab strip that
 * also retitles the action bar when the page changes. Callers open it for a result through the
 * static starters, which put the start page and a default lease amount into the intent. initView
 * then builds the action bar and the pager from those extras. Tab fragments are created lazily and
 * kept in activity fields, so onActivityResult can pass a picked item back to the phone-recharge
 * page.
 */
package com.tortetro.cjg.charge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.PagerSlideEventInterface;
import com.tortetro.cjg.common.model.PersistentVar;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.fastdev.util.ResUtil;

import com.tortetro.cjg.BaseFSActivity;

public class ChargeCenterActivity extends BaseFSActivity implements View.OnClickListener {

    // 点击上下文Activity确定页码
    public static final String PAGE_KEY = "INIT_PAGE_KEY";
    // 点击传入代币券默认代币券金额
    public static final String LEASE_MONEY_KEY = "LEASE_MONEY_KEY";

    /**
     * Every actionStartChargeCenter variant uses this request code, so the caller's
     * onActivityResult can recognise results from this screen.
     */
    public static final int REQUEST_CODE = 111;
    // 传回数据的key值
    public static final String RESULT_CODE_KEY = "RESULT_CODE_KEY";
    private ActionBar mActionBar;
    private TextView mTitleView;
    private String[] tabTitles = ResUtil.getStringArray(R.array.charge_center_titles);
    private ChargeCenterFragment chargeCenterFragment;
    private WebViewFragment mobileRechargeFragment;
    private WebViewFragment mobileDataFragment;
    //网游充值
    private WebViewFragment gameRechargeFragment;
    private MyPagerAdapter pagerAdapter;
    /**
     * Package-visible so ChargeCenterActivity_ViewBinding can assign frameLayout and tabs. Both
     * must be bound before initView reaches initFragment.
     */
    ViewPager frameLayout;
    PagerSlidingTabStrip tabs;

    /**
     * A leaseMoney of -1 means no default voucher amount. For example,
     * actionStartChargeCenterByPage(activity, 2) opens tab 2 with leaseMoney -1, while the byMoney
     * variant always opens tab 0.
     */
    public static void actionStartChargeCenter(Activity context, int leaseMoney, int page) {
        Intent intent = new Intent(context, ChargeCenterActivity.class);
        intent.putExtra(PAGE_KEY, page);
        intent.putExtra(LEASE_MONEY_KEY, leaseMoney);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void actionStartChargeCenterByMoney(Activity context, int leaseMoney) {
        actionStartChargeCenter(context, leaseMoney, 0);
    }

    public static void actionStartChargeCenterByPage(Activity context, int page) {
        actionStartChargeCenter(context, -1, page);
    }

    public static void actionStartChargeCenter(Activity context) {
        actionStartChargeCenter(context, -1, 0);
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void initView() {
        mActionBar = getSupportActionBar();
        ActionBarUtils.makeCommonActionbar(this, mActionBar, tabTitles[0]);
        // The title TextView lives inside the custom view that makeCommonActionbar installs, so
        // this lookup must come after that call.
        mTitleView = ButterKnife.findById(mActionBar.getCustomView(), R.id.tv_title);
        initFragment();
    }

    private void initFragment() {
        // A limit equal to the tab count keeps each visited page's fragment alive when it scrolls
        // off screen, instead of destroying and rebuilding it.
        frameLayout.setOffscreenPageLimit(tabTitles.length);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Reads an extra put by actionStartChargeCenter. The lease amount is set before setAdapter
        // because the charge page reads it only when its fragment is first created.
        pagerAdapter.setLeaseMoney(getIntent().getExtras().getInt(LEASE_MONEY_KEY));
        frameLayout.setAdapter(pagerAdapter);
        frameLayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d("position is aaaaaaaaaa" + position);

            }
        });
        tabs.setViewPager(frameLayout, tabTitles.length, new PagerSlideEventInterface() {

            @Override
            public void viewPagerPageSelected(int newPageIndex) {
                setMyTitle(tabTitles[newPageIndex]);
            }
        });
        // Opens the page index stored under PAGE_KEY; Bundle.getInt gives 0 when that extra is
        // absent.
        frameLayout.setCurrentItem(getIntent().getExtras().getInt(PAGE_KEY));
    }

    /**
     * Posts the text change to the main looper, so the tab strip callback may call this from any
     * thread. The text changes on a later pass of the main message loop, not immediately.
     */
    public void setMyTitle(final String title) {
        LogUtils.d("mTitleView id is" + mTitleView.getId());
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                mTitleView.setText(title);
            }
        });

    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ChargeCenterActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.snail_charge_center_activity;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Supplies tab pages by position and caches each fragment in an activity field. A repeated
     * getItem call then returns the same instance, and onActivityResult can reach the
     * phone-recharge page.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private FragmentManager fm;
        //默认为-1,因为有0的可能性,用于判断默认代币券是否需要填
        private int leaseMoney = -1;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        public void setLeaseMoney(int leaseMoney) {
            this.leaseMoney = leaseMoney;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // The default label sits before case 1, but Java matches cases by value, so positions
            // 1 to 3 still reach their own branches and any other position returns null.
            switch (position) {
                case 0:
                    if (mobileRechargeFragment == null) {
                        mobileRechargeFragment = WebViewFragment.create(PersistentVar.getInstance().getSystemConfig()
                                .getRechargeCurrencyUrl(), 1);
                    }
                    return mobileRechargeFragment;
                default:
                    return null;
                case 1:
                    if (mobileDataFragment == null) {
                        mobileDataFragment = WebViewFragment.create(PersistentVar.getInstance().getSystemConfig()
                                .getRechargeFlowUrl(), 1);
                    }
                    return mobileDataFragment;
                case 2:
                    if (chargeCenterFragment == null) {
                        chargeCenterFragment = new ChargeCenterFragment();
                        Bundle bundle = new Bundle();
                        // The amount is fixed into the arguments when the fragment is first built,
                        // so a later setLeaseMoney call does not reach an existing fragment.
                        bundle.putInt(LEASE_MONEY_KEY, leaseMoney);
                        chargeCenterFragment.setArguments(bundle);
                    }
                    return chargeCenterFragment;
                case 3:
                    if (gameRechargeFragment == null) {
                        gameRechargeFragment = WebViewFragment.create(PersistentVar.getInstance().getSystemConfig().getRechargeGameUrl(), 1);
                    }
                    return gameRechargeFragment;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result reaches the phone-recharge fragment only when it is RESULT_OK with request code
        // 12, a non-null Intent, and that page already created. Every other result goes to the
        // superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 12:
                    // 选择联系人后回传给话费充值页
                    if (mobileRechargeFragment != null && data != null) {
                        mobileRechargeFragment.afterChooseContact(data.getData());
                    }
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
