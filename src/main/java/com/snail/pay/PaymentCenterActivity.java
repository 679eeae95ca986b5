/*
 * Entry activity for a payment center with three tabs, each one a fragment in a ViewPager driven
 * by a tab strip. Launch extras are turned into ImportParams and stored in DataCache before the
 * layout and pages are built. The adapter creates or recovers the tab fragments and keeps them in
 * package fields. The title-bar back button uses those fields to pass the press to the visible
 * tab's fragment, while the system back key reports PAY_FAILURE and closes.
 */
package com.snail.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.snail.pay.fragment.BaseFragment;
import com.snail.pay.fragment.PayCenterGameFragment;
import com.snail.pay.fragment.PayCenterMobileSmsFragment;
import com.snail.pay.fragment.PaymentCenterStateFragment2;
import com.snail.util.net.impl.HttpApp;
import com.snail.util.os.MyEngine;
import com.snail.util.util.ResUtil;

/**
 * 充值开始，为游戏跳转充值中心入口
 * 
 */
public class PaymentCenterActivity extends FragmentActivity implements View.OnClickListener {

	public static final byte ACTIVITY_REQUEST = 88;
	public static final int SCREEN_ORIENTATION_PORTRAIT = 0x0000;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 0x0001;

	public static final String SNAILPAY = "snailpay";
	public static final String ORIENTATION = "orientation";
	/**
	 * Extra keys read by loadParams; gameid is required, and a leastCharge value also requires
	 * extraChecking.
	 */
	public static final String ACCOUNT = "account";
	public static final String GAME_ID = "gameid";
	public static final String LOGIN_INFO = "loginInfo";
	public static final String MOBILE_SMS_WEBURL = "mobileSmsWebUrl";
	public static final String GAME_WEB_URL = "gameWebUrl";
	public static final String EXTRA_CHECKING = "extraChecking";
	public static final String LEAST_CHARGE = "leastCharge";

	private DisplayMetrics displayMetrics;
	TextView titleText;
	private View backButton;

	// Fragments
	BaseFragment currentPageFragment;
	/**
	 * Tab fragments for pages 0, 1 and 2, filled in by the adapter's getItem and instantiateItem
	 * and null until the pager creates each page.
	 */
	PayCenterMobileSmsFragment smsFragment;
	PaymentCenterStateFragment2 stateFragment;
	PayCenterGameFragment gameFragment;

	// ViewPager
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private HttpApp httpApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		MyEngine.getEngine().setApplicationContext(getApplicationContext());

		// Runs before the layout and adapter are set, so importParams is already in DataCache when
		// any page fragment is created.
		loadParams();
		setContentView(ResUtil.getLayoutId("snailpay_center_activity"));

		titleText = (TextView) findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText("充值中心");

		backButton = findViewById(ResUtil.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);

		displayMetrics = getResources().getDisplayMetrics();

		// 初始化布局中的ViewPager，并设置监听，定义Adapter
		viewPager = (ViewPager) findViewById(ResUtil.getViewId("snailpay_center_pager"));
		tabStrip = (PagerSlidingTabStrip) findViewById(ResUtil.getViewId("snailpay_center_tabs"));
		tabStrip.setOnPageChangeListener(new PageChangeListener(this));
		// With three pages, a limit of 3 keeps every page created and retained, so all three
		// fragment fields are set early.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(new MyPagerAdapter(this, getSupportFragmentManager()));
		tabStrip.setViewPager(viewPager);

		styleTabs();

		httpApp = new HttpApp(this);
	}

	/**
	 * On either failure the method returns before storing anything, which leaves whatever
	 * importParams DataCache held before. Example: extras with gameid and leastCharge 100 but no
	 * extraChecking show a toast and store nothing.
	 */
	private void loadParams() {
		Bundle paramsBundle = getIntent().getExtras();

		ImportParams params = new ImportParams();

		if (paramsBundle.containsKey(ACCOUNT)) {
			params.account = paramsBundle.getString(ACCOUNT);
		}

		if (paramsBundle.containsKey(GAME_ID)) {
			params.gameId = paramsBundle.getString(GAME_ID);

			if (paramsBundle.containsKey(LEAST_CHARGE)) {
				params.isExtra = true;
				params.leastCharge = paramsBundle.getInt(LEAST_CHARGE);

				if (paramsBundle.containsKey(EXTRA_CHECKING)) {
					params.extraChecking = paramsBundle.getString(EXTRA_CHECKING);
				} else {
					Toast.makeText(this, "extraChecking=null", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			// Read without a containsKey check, so an absent key leaves the field null.
			params.loginInfo = paramsBundle.getString(LOGIN_INFO);

			params.mobileSmsWebUrl = paramsBundle.getString(MOBILE_SMS_WEBURL);
			params.gameWebUrl = paramsBundle.getString(GAME_WEB_URL);

			// Each host falls back to a fixed default when its extra is absent.
			params.hostPlatform = paramsBundle.containsKey("hostPlatform") ? paramsBundle
					.getString("hostPlatform") : "www3.platform.example";
			params.hostImprest = paramsBundle.containsKey("hostImprest") ? paramsBundle
					.getString("hostImprest") : "imprest.api.example";
			params.hostCard = paramsBundle.containsKey("hostCard") ? paramsBundle
					.getString("hostCard") : "card.api.example";

			// Fixed access settings for this entry point, plus SHOP so that PaySuccessActivity
			// relaunches PaymentContainerActivity.
			params.isAccess = true;
			params.accessid = "300";
			params.accesstype = "9";
			params.sdkType = ImportParams.SNAILPAY_SDK_TYPE_SHOP;
			DataCache.getInstance().importParams = params;
		} else {
			Toast.makeText(this, "gameid=null", Toast.LENGTH_SHORT).show();
			return;
		}
	}

	/**
	 * Null until onCreate reaches its last step, where the client is created.
	 */
	public HttpApp getHttpApp() {
		return httpApp;
	}

	/**
	 * Converts density-independent sizes to pixels with the screen metrics; for example, the 4 dp
	 * indicator becomes 8 px at density 2.0.
	 */
	private void styleTabs() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(Color.TRANSPARENT);
		tabStrip.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				displayMetrics));
		tabStrip.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
				displayMetrics));
		tabStrip.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, displayMetrics));
		tabStrip.setTextColor(Color.parseColor("#000000"));
		tabStrip.setBackgroundColor(Color.parseColor("#ffffff"));
		tabStrip.setIndicatorColor(Color.parseColor("#FC5353"));
		tabStrip.setSelectedTextColor(Color.parseColor("#FC5353"));
		tabStrip.setTabBackground(0);
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			int item = viewPager.getCurrentItem();
			// Maps the visible page index to its fragment, so the back button acts on the shown
			// tab and not on the last page that getItem built.
			currentPageFragment = item == 0 ? smsFragment : item == 1 ? stateFragment : gameFragment;
			currentPageFragment.onBack();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Every system back press reports PAY_FAILURE, whatever state the tabs are in.
		super.onBackPressed();
		PaymentCenterListener.finishPayProcess(PaymentCenterListener.PAY_FAILURE);
		finish();
	}

	public void setMyTtile(String title) {
		// Posts to the main looper, so callers on any thread can ask for a title change.
		new Handler(Looper.getMainLooper()).post(new SetTitleRunnable(this, title));
	}

	/**
	 * Adapter that keeps the activity's tab fragment fields in step with the fragments the
	 * FragmentManager actually holds.
	 */
	public static class MyPagerAdapter extends FragmentPagerAdapter {

		private final String[] titles = { "充话费", "充兔兔币", "充游戏" };

		final PaymentCenterActivity activity;

		public MyPagerAdapter(PaymentCenterActivity activity, FragmentManager fm) {
			super(fm);
			this.activity = activity;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls this only when no fragment for the position is attached
			// yet; a cached field is reused when present, and positions outside 0 to 2 return
			// null.
			BaseFragment result = null;

			switch (position) {
			case 0:
				if (activity.smsFragment == null) {
					activity.smsFragment = new PayCenterMobileSmsFragment();
				}

				activity.currentPageFragment = activity.smsFragment;
				result = activity.smsFragment;
				break;

			case 1:
				if (activity.stateFragment == null) {
					activity.stateFragment = new PaymentCenterStateFragment2();
				}

				activity.currentPageFragment = activity.stateFragment;
				result = activity.stateFragment;
				break;

			case 2:
				if (activity.gameFragment == null) {
					activity.gameFragment = new PayCenterGameFragment();
				}

				activity.currentPageFragment = activity.gameFragment;
				result = activity.gameFragment;
				break;
			}

			return result;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The superclass may return a fragment restored by the FragmentManager without calling
			// getItem, so the fields are reassigned from the returned item; the casts rely on the
			// same position-to-type mapping as getItem.
			Object item = super.instantiateItem(container, position);
			switch (position) {
			case 0:
				activity.smsFragment = (PayCenterMobileSmsFragment) item;
				break;
			case 1:
				activity.stateFragment = (PaymentCenterStateFragment2) item;
				break;
			case 2:
				activity.gameFragment = (PayCenterGameFragment) item;
				break;
			}
			return item;
		}

	}

}
