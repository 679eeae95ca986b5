/*
 * Supplies the personal center's tab pages: titles come from a string array, position 0 is the
 * collection fragment, 1 the goods fragment, and any other position yields null. It also keeps a
 * reference to the collection fragment so the activity can pass it results.
 */
package com.tortetro.cjg.personal.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.AbsBasePtrFragment;
import com.tortetro.cjg.personal.GoodsFragment;
import com.tortetro.cjg.personal.MyCollectionFragment;

/**
 * 个人中心用到的 FragmentAdapter
 */
public class PersonalFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private MyCollectionFragment collectionFragment;

    public PersonalFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);

        Resources res = context.getResources();
        titles = res.getStringArray(R.array.persion_title);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        AbsBasePtrFragment fragment = null;
        switch (position) {
            case 0:
                collectionFragment = new MyCollectionFragment();
                fragment = collectionFragment;
                break;
            case 1:
                fragment = new GoodsFragment();
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment already held by the FragmentManager without
        // calling getItem, for instance after the activity is recreated, so the reference is
        // refreshed here from the instance actually shown.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            collectionFragment = (MyCollectionFragment) item;
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public MyCollectionFragment getCollectionFragment(){
        return collectionFragment;
    }
}
