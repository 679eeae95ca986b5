/*
 * Pager adapter behind five tabs, where titles gives both the page count and each tab label, and
 * getItem builds a fresh fragment for positions 0 to 4.
 */
package com.tortetro.cjg.seekgame;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tortetro.cjg.common.ui.AppListFragment;
import com.tortetro.cjg.onlineshop.OnlineShopFragment;
import com.tortetro.cjg.seekgame.sort.SortFragment;
import com.tortetro.cjg.seekgame.theme.ThemeFragment;

public class SeekGameAdapter extends FragmentPagerAdapter {

	private String[] titles = { "推荐", "合集", "分类", "排行", "免卡"};
	private AppListFragment hotFragment;

	public SeekGameAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		// A position outside 0 to 4 falls through and returns null; getCount keeps the pager to
		// that range.
		switch (position) {
		case 0:
			fragment = AppListFragment.create("http://static.gamestore.example/cms/appstore/banner/record_", 3, true);
			break;
		case 1:
			fragment = new ThemeFragment();
			break;
		case 2:
			fragment = new SortFragment();
			break;
		case 3:
			// Only the rank page's fragment is kept in a field, so getHotFragment returns null
			// until the pager has asked for position 3.
			hotFragment = AppListFragment.create("http://api.gamestore.example/oss/appstore/rank/hotGame.json", 0, false);
			fragment = hotFragment;
			break;
		case 4:
			fragment = new OnlineShopFragment();
			break;
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
	public AppListFragment getHotFragment() {
		return hotFragment;
	}
}
