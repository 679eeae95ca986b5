/*
 * Payment-center activity that shows four tabs in a ViewPager: phone credit, mobile data, platform
 * currency and game top-up. onCreate exits at once with finish code 2 when importParams is
 * missing; otherwise it marks the store type, sets up the title and wires the pager to the tab
 * strip. It opens on importParams.currentPage and keeps currentFragment to receive the title back
 * button. The adapter creates each tab fragment on first request and reuses it after that.
 * setMyTitle posts title changes to the main thread, and system back reports finish code 2 and
 * closes.
 */
package com.snail.pay.fragment.store;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.fragment.PayBaseFragmentActivity;
import com.snail.pay.listener.PaymentCenterListener;
import com.snail.pay.tab.PagerSlidingTabStrip;
import com.snail.pay.util.DataCache;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

/**
 * SDK充值中心
 */
public class StorePayment extends PayBaseFragmentActivity implements View.OnClickListener {
	public static final int SCREEN_ORIENTATION_PORTRAIT = 0;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 1;
	public static final byte ACTIVITY_REQUEST = 88;

	private View backButton;// Title区域按钮（返回/关闭）事件处理
	TextView titleText;// Title区域内容
	RechargeWebView rechargeFragment;// 充值话费
	MobileDataWebView mobileDataFragment;// 充流量
	StorePlatform platformFragment;// 充兔兔币
	GameWebView gameFragment;// 充游戏币
	PayBaseFragment currentFragment;// 当前显示内容
	String[] tabTitles = new String[] { "充话费", "充流量", "充兔兔币", "充游戏" };
	/**
	 * Only the length of this array is used here, as the offscreen page limit.
	 */
	String[] tabSlots = new String[tabTitles.length];
	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private MyPagerAdapter pagerAdapter;
	private DisplayMetrics displayMetrics;
	private View titleLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is checked before any layout, because later steps read importParams.
		if (DataCache.getInstance().importParams == null) {
			LogUtil.i("StorePayment", "importParams is null");
			PaymentCenterListener.finishPayProcess(2);
			finish();
			return;
		}

		// 商店类型
		DataCache.getInstance().importParams.sdkType = 1;

		setContentView(ResUtil.getLayoutId("snailpay_center_activity"));
		// 找到Title区域设置背景色
		titleLayout = findViewById(ResUtil.getViewId("snailpay_title_layout"));
		if (null != titleLayout) {
			titleLayout.setBackgroundColor(-1359555);
		}

		// 找到Title区域内容
		titleText = (TextView) findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText("充值中心");
		// 找到Title区域按钮（返回），添加按钮点击事件
		backButton = findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);

		displayMetrics = getResources().getDisplayMetrics();

		viewPager = (ViewPager) findViewById(ResUtil.getViewId("snailpay_tab_pager"));
		tabStrip = (PagerSlidingTabStrip) findViewById(ResUtil.getViewId("snailpay_tab_tabs"));

		tabStrip.setOnPageChangeListener(new PageChangeListener(this));
		// The limit equals the tab count of 4, so all pages stay in memory once they are created.
		viewPager.setOffscreenPageLimit(tabSlots.length);
		pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		// currentPage must lie between 0 and 3; any other value makes getItem return null for
		// currentFragment.
		viewPager.setCurrentItem(DataCache.getInstance().importParams.currentPage);
		// getItem returns the cached instance, so this is the same fragment the pager shows.
		currentFragment = (PayBaseFragment) pagerAdapter.getItem(DataCache.getInstance().importParams.currentPage);

		styleTabs();
	}

	private void styleTabs() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(0x00000000);
		// Converts dp to pixels for this screen; at a density of 2.0, 1 dp becomes 2 px and the 4
		// dp indicator becomes 8 px.
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, displayMetrics));
		tabStrip.setUnderlinePaddingBottom((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics));
		// Uses sp, so the tab text size also follows the user's font scale.
		tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics));
		tabStrip.setTabTextSizeNormal((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, displayMetrics));
		tabStrip.setTextColor(Color.parseColor("#979797"));
		tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
		tabStrip.setIndicatorColor(Color.parseColor("#FC5353"));
		tabStrip.setSelectedTextColor(Color.parseColor("#FC5353"));
		tabStrip.setTabBackground(0);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			// The back button hands control to the fragment recorded as current.
			currentFragment.onBack();
		}
	}

	@Override
	public void setMyTitle(final String title) {
		// Posting to the main looper lets any thread call this, with the title change itself
		// running on the UI thread.
		new Handler(Looper.getMainLooper()).post(new TitleUpdater(this, title));
	}

	/**
	 * Builds each tab fragment lazily and keeps it in the activity's fields, so repeated calls for
	 * one position return the same instance.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// position indexes tabTitles directly, so it has to fall between 0 and 3.
			return tabTitles[position];
		}

		@Override
		public int getCount() {
			return tabTitles.length;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			switch (position) {
			case 0:
				if (null == rechargeFragment) {
					rechargeFragment = new RechargeWebView();
				}
				fragment = rechargeFragment;
				break;
			case 1:
				if (null == mobileDataFragment) {
					mobileDataFragment = new MobileDataWebView();
				}
				fragment = mobileDataFragment;
				break;
			case 2:
				if (null == platformFragment) {
					platformFragment = new StorePlatform();
				}
				fragment = platformFragment;
				break;
			case 3:
				if (null == gameFragment) {
					gameFragment = new GameWebView();
				}
				fragment = gameFragment;
				break;
			}
			// Positions outside 0 to 3 match no case and return null.
			return fragment;

		}
	}

	@Override
	public void onBackPressed() {
		// Every system back press ends the whole center with code 2, not only the current tab.
		super.onBackPressed();
		PaymentCenterListener.finishPayProcess(2);
		this.finish();
	}
}
