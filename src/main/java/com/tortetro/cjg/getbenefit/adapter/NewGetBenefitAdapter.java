/*
 * Supplies the four top-level pages of a tabbed pager, pairing each fixed title with a new
 * LotteryFragment, AchievementFragment, ExchangeFragment or SpreeFragment in that order.
 */
package com.tortetro.cjg.getbenefit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortetro.cjg.getbenefit.AchievementFragment;
import com.tortetro.cjg.getbenefit.ExchangeFragment;
import com.tortetro.cjg.getbenefit.LotteryFragment;
import com.tortetro.cjg.getbenefit.SpreeFragment;

public class NewGetBenefitAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets the page count, so each title needs a case in getItem at the same index.
     */
    private String[] titles = {"抽奖", "成就", "兑换", "礼包"};

    public NewGetBenefitAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 3 matches no case and returns null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new LotteryFragment();
                break;
            case 1:
                fragment = new AchievementFragment();
                break;
            case 2:
                fragment = new ExchangeFragment();
                break;
            case 3:
                fragment = new SpreeFragment();
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions must stay below titles.length, or the array access throws.
        return titles[position];
    }
}
