/*
 * Change-password screen that offers two methods as tabs over one pager. initView first sends the
 * user back when not logged in, or when the SDK returns no account cover text. It then builds an
 * AccountFragment and a PhoneFragment and hands them to a pager adapter backed by the child
 * fragment manager. Finally it links the tab strip and the pager so that each follows the other.
 * The title array and the fragment list must stay in the same order and length, because the
 * adapter reads titles by page index.
 */
package com.tortetro.cjg.sdklogin;

import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.PagerSlideEventInterface;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;
import com.tortetro.cjg.util.LoginSDKUtil;

import java.util.ArrayList;

public class SnailFragmentChangePwd extends AlbeDexFragment {

    ViewPager frameLayout;
    PagerSlidingTabStrip tabs;

    /**
     * Titles for the two tabs: index 0 belongs to the first page and index 1 to the second.
     */
    private String[] tabTitles = {"\u901a\u8fc7\u65e7\u5bc6\u7801\u4fee\u6539",
            "\u901a\u8fc7\u624b\u673a\u53f7\u4fee\u6539"};

    private DisplayMetrics dm;

    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    MyPagerAdapter mAdapter;

    private AccountFragment accountFragment;
    private PhoneFragment phoneFragment;

    @Override
    protected void initView() {
        if (!LoginSDKUtil.isLogined()) {
            showToast(R.string.snail_sdk_change_password_failed_with_wrong_sessionid);
            mActivity.onBackPressed();
        }

        mActivity.setMyTitle(getString(R.string.snail_change_pwd));
        // An empty account cover ends initView here, before any pager setup.
        if (TextUtils.isEmpty(LoginSDKUtil.getAccountCover())) {
            mActivity.onBackPressed();
            return;
        }

        dm = SnailFragmentChangePwd.this.getResources().getDisplayMetrics();
        // Runs before the tab strip is attached, so the pager already has its adapter at that
        // point.
        initFragment();
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                frameLayout.setCurrentItem(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Attaches the pager with a count of two taken from the title array; the callback moves
        // the pager to the tab the user picks.
        tabs.setViewPager(frameLayout, tabTitles.length, new PagerSlideEventInterface() {
            @Override
            public void viewPagerPageSelected(int position) {
                frameLayout.setCurrentItem(position);
            }
        });
        // Starts on the first tab.
        frameLayout.setCurrentItem(0);

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void handleIntent() {

    }

    private void initFragment() {
        // A limit equal to the tab count, two, keeps both child pages alive while switching
        // instead of recreating them.
        frameLayout.setOffscreenPageLimit(tabTitles.length);
        fragments = new ArrayList<Fragment>();

        accountFragment = new AccountFragment();
        phoneFragment = new PhoneFragment();

        fragments.add(accountFragment);
        fragments.add(phoneFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments);
        frameLayout.setAdapter(mAdapter);

    }

    /**
     * Adapter over a fixed list: the page count is the list size, and each position returns the
     * same stored fragment instance.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragments;
        private FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the outer array by position, so that array needs an entry for every
            // fragment in the list.
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.snail_changepwd_layout;
    }

}
