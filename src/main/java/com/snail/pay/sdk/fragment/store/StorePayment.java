/*
 * Hosts a four-tab recharge screen: a ViewPager whose adapter creates one fragment per tab on
 * first request, with a tab strip bound to the pager. Each page selection updates the global SDK
 * type, the fragment that handles the title-bar back button, the cached current page and the title
 * text. Titles pushed through setMyTitle are remembered per page and shown again when that page is
 * reselected. The cached importParams must exist before onCreate runs; without it the screen
 * reports PAY_FAILURE and closes immediately.
 */
package com.snail.pay.sdk.fragment.store;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.snail.pay.sdk.core.SnailConst;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.fragment.PayBaseFragmentActivity;
import com.snail.pay.sdk.listener.PaymentCenterListener;
import com.snail.pay.sdk.listener.PaymentListener;
import com.snail.pay.sdk.tab.PagerSlidingTabStrip;
import com.snail.sdk.core.SDKType;
import com.snail.sdk.core.util.LogUtil;
import com.snail.sdk.core.util.ResUtil;

public class StorePayment extends PayBaseFragmentActivity implements View.OnClickListener {

	private View titleLayout;
	private TextView textTitle;
	private View buttonBack;
	private ViewPager pager;
	private MyPagerAdapter pagerAdapter;
	//
	public static final byte ACTIVITY_REQUEST = (byte) 0x58;
	// 手机屏幕的宽和高
	private DisplayMetrics dm;
	private PagerSlidingTabStrip tabs;
	/**
	 * tabTitles sets both the page count and the tab labels. titles is a parallel array of the
	 * same length that holds the last title each page set through setMyTitle, and is null until
	 * then.
	 */
	private String[] tabTitles = { "充话费", "充流量", "充兔兔币", "充游戏" };
	private String[] titles = new String[tabTitles.length];

	public static final int SCREEN_ORIENTATION_PORTRAIT = 0;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 1;

	/**
	 * Receives title-bar back clicks. It is set in onCreate from the adapter and replaced on each
	 * page selection.
	 */
	private PayBaseFragment currentFragment;
	private RechargeWebView mobileRechargeFragment;
	private MobileDataWebView mobileDataFragment;
	private StorePlatform storePlatformFragment;
	private GameWebView gameRechargeFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Later steps read importParams.currentPage, so without it the activity reports failure
		// through the central listener and closes before inflating any view.
		if(RechargeDataCache.getInstance().importParams==null){
			LogUtil.i("StorePayment", "importParams is null");
			PaymentCenterListener.finishPayProcess(PaymentListener.PAY_FAILURE);
			finish();
			return;
		}
		// Written on every launch, before the pager and its fragments are created.
		RechargeDataCache.getInstance().importParams.sdkType=1;
		setContentView(ResUtil.getLayoutId("snailpay_center_activity"));
		
		titleLayout = findViewById(ResUtil.getViewId("snailpay_title_layout"));
		if (titleLayout != null) {
			titleLayout.setBackgroundColor(-1359555);
		}
		textTitle = (TextView) findViewById(ResUtil
				.getViewId("snailpay_title_text"));
		textTitle.setText("充值中心");
		buttonBack = findViewById(ResUtil
				.getViewId("snailpay_title_button_back"));
		buttonBack.setOnClickListener(this);
		dm = getResources().getDisplayMetrics();
		pager = (ViewPager) findViewById(ResUtil
				.getViewId("snailpay_tab_pager"));
		tabs = (PagerSlidingTabStrip) findViewById(ResUtil
				.getViewId("snailpay_tab_tabs"));
		
		// Selection changes are observed through the tab strip, which is bound to the pager
		// further down by setViewPager.
		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int currentPage) {
				// Only page 2 (storePlatformFragment) switches the SDK type to STORE; pages 0, 1
				// and 3 set NETWORK.
				switch (currentPage) {
				case 0:
					SnailConst.curSDKType = SDKType.NETWORK;
					currentFragment = mobileRechargeFragment;
					break;
				case 1:
					SnailConst.curSDKType = SDKType.NETWORK;
					currentFragment = mobileDataFragment;
					break;
				case 2:
					SnailConst.curSDKType = SDKType.STORE;
					currentFragment = storePlatformFragment;
					break;
				case 3:
					SnailConst.curSDKType = SDKType.NETWORK;
					currentFragment = gameRechargeFragment;
					break;

				default:
					break;
				}
				// If the adapter has not yet created the fragment for this page, its field is
				// still null. In that case the cached page and the title are left unchanged.
				if (currentFragment!=null) {
					RechargeDataCache.getInstance().importParams.currentPage=currentPage;
					if (textTitle != null) {
						// An empty or never-set title falls back to "充值中心". For example, page 2
						// shows the default until setMyTitle("X") runs while it is current, and
						// shows "X" on every later return to it.
						textTitle.setText(TextUtils.isEmpty(titles[currentPage])?"充值中心":titles[currentPage]);
					}
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		
		// The limit equals the page count (4), so every page stays attached once created and keeps
		// its state across tab switches.
		pager.setOffscreenPageLimit(titles.length);
		pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		tabs.setViewPager(pager);
		// Restores the cached page. This must follow setAdapter, because before that the pager has
		// no pages to select.
		pager.setCurrentItem(RechargeDataCache.getInstance().importParams.currentPage);
		// getItem is called directly so that currentFragment is non-null before any back click.
		// The lazily filled fields make this return the same instance the pager uses.
		currentFragment = (PayBaseFragment) pagerAdapter.getItem(RechargeDataCache.getInstance().importParams.currentPage);
		setTabsValue();
	}

	/**
	 * 对PagerSlidingTabStrip的各项属性进行赋值。
	 */
	private void setTabsValue() {
		// 设置Tab是自动填充满屏幕的
		tabs.setShouldExpand(true);
		// 设置Tab的分割线是透明的
		tabs.setDividerColor(Color.TRANSPARENT);
		// 设置Tab底部线的高度
		tabs.setUnderlineHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, dm));
		// 设置Tab Indicator的高度
		tabs.setIndicatorHeight((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, dm));
		// applyDimension scales by the display density in dm, and the int cast truncates. For
		// example, 2dp at density 1.5 gives 3.0, which becomes 3px.
		tabs.setUnderlinePaddingBottom(((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 2, dm)));
		// 设置Tab标题文字的大小
		tabs.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 14, dm));
		tabs.setTabTextSizeNormal((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 12, dm));
		tabs.setTextColor(Color.parseColor("#979797"));
		tabs.setBackgroundColor(Color.parseColor("#ffffff"));
		tabs.setIndicatorColor(Color.parseColor("#FC5353"));
		tabs.setSelectedTextColor(Color.parseColor("#FC5353"));
		tabs.setTabBackground(0);
	}

	@Override
	public void onClick(View v) {
		// The title-bar back button goes to the current fragment's onBack and does not finish the
		// activity itself.
		if (v.equals(buttonBack)) {
			currentFragment.onBack();
		}
	}

	@Override
	public void setMyTitle(final String title){
		// Posting to the main looper lets callers on any thread update the title. The page index
		// is read when the runnable runs, so the title is stored for whichever page is current at
		// that moment.
		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override
			public void run() {
				titles[RechargeDataCache.getInstance().importParams.currentPage]=title;
				if (textTitle != null) {
					textTitle.setText(title);
				}
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// System back skips the fragment's onBack, closes the whole center and reports PAY_FAILURE
		// to the central listener.
		super.onBackPressed();
		PaymentCenterListener.finishPayProcess(PaymentListener.PAY_FAILURE);
		finish();
	}

	/**
	 * Declared as an inner (non-static) class so getItem can fill the activity's fragment fields.
	 * onPageSelected and onCreate rely on those fields.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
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
			PayBaseFragment fragment = null;
			// Positions outside 0..3 return null; getCount is 4, so the pager only requests 0..3.
			switch (position) {
			case 0:
				if (mobileRechargeFragment==null) {
					mobileRechargeFragment = new RechargeWebView();
				}
				fragment = mobileRechargeFragment;
				break;
			case 1:
				if (mobileDataFragment==null) {
					mobileDataFragment = new MobileDataWebView();
				}
				fragment = mobileDataFragment;
				break;
			case 2:
				if (storePlatformFragment==null) {
					storePlatformFragment = new StorePlatform();
				}
				fragment = storePlatformFragment;
				break;
			case 3:
				if (gameRechargeFragment==null) {
					gameRechargeFragment = new GameWebView();
				}
				fragment = gameRechargeFragment;
				break;
			default:
				break;
			}
			return fragment;
		}
	}
}
