package com.tortetro.cjg.personal;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.widget.PagerSlidingTabStrip;
import com.tortetro.cjg.util.ActionBarUtils;

/**
 * The user's vouchers (a pushed voucher message opens it): the voucher list in a pager under
 * its tab; the page id the message names selects the tab.
 */
public class MyVoucherActivity extends BaseFSActivity {

    private int pageId;

    public static Intent newIntent(Context context, int pageId) {
        Intent intent = new Intent(context, MyVoucherActivity.class);
        intent.putExtra("key_page_id", pageId);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.my_voucher_activity;
    }

    @Override
    protected void handleIntent() {
        pageId = getIntent().getIntExtra("key_page_id", 0);
    }

    @Override
    protected void initView() {
        ActionBarUtils.makeCommonActionbar(this, getSupportActionBar(), getString(R.string.my_voucher_title));
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new MyVoucherFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(R.string.my_voucher_title);
            }
        });
        ((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(pager, 1, null);
        if (pageId >= 0 && pageId < pager.getAdapter().getCount()) {
            pager.setCurrentItem(pageId);
        }
    }

    @Override
    protected void loadData() {
    }
}
