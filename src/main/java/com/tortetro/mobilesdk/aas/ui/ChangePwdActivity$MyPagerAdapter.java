package com.tortetro.mobilesdk.aas.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages come from the given list; titles come from owner.tabTitles at the same position, so both
 * must have the same length.
 */
public class ChangePwdActivity$MyPagerAdapter extends FragmentPagerAdapter {
    final ChangePwdActivity owner;
    private FragmentManager fragmentManager;

    private ArrayList<Fragment> fragments;

    public ChangePwdActivity$MyPagerAdapter(ChangePwdActivity activity, FragmentManager fm) {
        super(fm);
        owner = activity;
        fragmentManager = fm;
    }

    public ChangePwdActivity$MyPagerAdapter(ChangePwdActivity activity, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        owner = activity;
        fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return owner.tabTitles[position];
    }

    @Override
    public int getCount() {
        // Page count follows the fragment list, not tabTitles.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
