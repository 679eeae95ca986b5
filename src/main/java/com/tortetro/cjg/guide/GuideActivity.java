/*
 * Shows the intro screens as a swipeable pager of five fragments, ending with the login guide
 * page. onCreate builds the fragment list, stores the display's width and height in
 * ScaledBitmapLoader's static fields, and only then gives the pager its adapter.
 */
package com.tortetro.cjg.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.tortetro.sdkcore.util.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍界面
 */
public class GuideActivity extends FragmentActivity{
	
	private ViewPager viewPager;
	private List<Fragment> fragments;
	
	/**
	 * The adapter keeps no pages of its own and reads the activity's fragment list on every call,
	 * so that list must be filled before the adapter is set.
	 */
	final class GuidePagerAdapter extends FragmentPagerAdapter{
		
		private GuideActivity activity;
		
		public GuidePagerAdapter(FragmentManager fm) {
			super(fm);
			activity = GuideActivity.this;
		}

		@Override
		public final Fragment getItem(int location){
			return activity.fragments.get(location);
		}

		@Override
		public final int getCount() {
			return activity.fragments.size();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Layout and view ids are looked up by resource name at run time.
		setContentView(DeviceInfo.getResId(this, "snail_guide_layout", "layout"));
		
		viewPager = (ViewPager) findViewById(DeviceInfo.getResId(this, "guide_view_pager", "id"));

		fragments = new ArrayList<Fragment>();
		
		fragments.clear();// 清空数据 
		fragments.add(new GuideOneFragment());
		fragments.add(new GuideTwoFragment());
		fragments.add(new GuideThreeFragment());
		fragments.add(new GuideFourFragment());
		// Added last, so the login guide is the final page.
		fragments.add(new LoginGuideFragment());
		
		// Runs before setAdapter, so the sizes are stored before the pager creates any page.
		updateScreenSize();// 更新屏幕尺寸
		
		GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		
	}
	
	private void updateScreenSize(){
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay(); 
		int width = display.getWidth();
		int height = display.getHeight();
		ScaledBitmapLoader.width = width;
		ScaledBitmapLoader.height = height;
	}
	
}
