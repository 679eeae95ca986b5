/*
 * Hosts a tabbed benefit screen topped by an auto-advancing banner carousel, and shows per-tab
 * counts for the first two tabs. onStart fetches banner data through BannerDataTask, which builds
 * the banner adapter once in initHeader and refreshes it on later loads. onResume fetches the tab
 * counts when the user is logged in. If that reply says the user has not signed, a background POST
 * signs them in, and signHelperHandler shows two chained dialogs. The carousel runnable, the touch
 * listener and the pause/resume pair all share one Handler, and runnable only reposts itself while
 * isScrolling is true.
 */
package com.tortetro.cjg.getbenefit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.PagerSlideEventInterface;
import com.tortetro.cjg.common.widget.BenefitPagerSlidingTabStrip;
import com.tortetro.cjg.getbenefit.adapter.GetBenefitAdapter;
import com.tortetro.cjg.getbenefit.adapter.NewGetBenefitAdapter;
import com.tortetro.cjg.getbenefit.model.GetBenefitBannerModel;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.network.BaseGetData;
import com.tortetro.cjg.network.HttpGetAndPost;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.CommonDialogHelper;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.LogUtils;
import com.tortetro.cjg.util.json.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;

import third.slideMenu.lib.app.SlidingFragmentActivity;
import third.viewPager.AbsNestedViewPager;
import third.viewPager.LoopViewPager;
import third.viewpagerindicator.CirclePageIndicator;

public class GetBenefitFragment extends Fragment {

	/**
	 * Set by initHeader so that the banner adapter is created only on the first refresh, and later
	 * banner loads reuse it.
	 */
	private boolean mAddHeader = false;

	private CirclePageIndicator mIndicator;

	private LoopViewPager mViewPager;
	
	private GetBenefitAdapter mViewPagerAdapter;

	private NewGetBenefitAdapter mNewViewPagerAdapter;

	public static int DELAY_MILLIS = 4000;

	private boolean isScrolling;
	
	private Handler handler = new Handler();
	
	private BenefitPagerSlidingTabStrip tabs;
	
	private ViewPager bennefitViewPager;

	/**
	 * Tab badge counts for tabs 0 and 1, set from the count request and decremented by
	 * NumBroadcastReceiver.
	 */
	private int AwardNum,EffortNum;
	
	private boolean isSign = true;
	
	private GetBenefitBannerModel model;
	
	private NumBroadcastReceiver numReceiver;
	
	/**
	 * Point total returned by the sign request, kept as a string and parsed in showDialog.
	 */
	private String iPoint;
	
	private int signIntegral;
	
	/**
	 * Receives the sign POST result on the main thread. The dialog is shown only when code is 0,
	 * and any missing key ends in the catch, which logs the message read so far.
	 */
	private Handler signHelperHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String resultStr = (String) msg.obj;
			if (msg.arg1 == HttpGetAndPost.POST_SUCCESS) {
				String msgShow = "";
				try {
					JSONObject jsonObject = new JSONObject(resultStr);
					int code = jsonObject.getInt("code");
					msgShow = jsonObject.getString("msg");
					String type = jsonObject.getString("val");
					JSONObject itemObject = jsonObject.getJSONObject("item");
					iPoint = itemObject.getString("internal_total");
					if (code == 0 && type != null) {
						showDialog();
					} 

				} catch (JSONException e) {
					LogUtils.e(msgShow);
				}

			}
		}
	};
	

	/**
	 * Moves the carousel one page ahead on each tick, but only if the adapter has pages and the
	 * fragment is still attached, then reposts itself while isScrolling holds.
	 */
	private Runnable runnable = new Runnable() {
		
		@Override
		public void run() {
			
			if (mViewPager != null){
				PagerAdapter adapterCenter = mViewPager.getAdapter();
				if (adapterCenter != null){
					int totalNum = adapterCenter.getCount();
					if (totalNum > 0 && isAdded()) {
						int nextItem = mViewPager.getCurrentItem() + 1;
						mViewPager.setCurrentItem(nextItem, true);
						adapterCenter.notifyDataSetChanged();
					}
				}
				
			}
			
			// 轮播时延时切换下页
			if (isScrolling) {
				handler.postDelayed(this, DELAY_MILLIS);
			}
		}
	};

	private void showDialog() {
		// The returned total already includes this sign's reward, so subtracting it gives the
		// balance before signing: for a total of "120" and a reward of 10, the dialog shows 110
		// and 10.
		int currentPoint = Integer.parseInt(iPoint) - signIntegral;
		String signMsg = String.format(getResources().getString(R.string.benefit_dialog_ponit_hint), currentPoint, signIntegral);
		CommonDialogHelper dialogHelper = new CommonDialogHelper(getActivity());
		// Confirming the first dialog opens a second one, and confirming that one sends two
		// broadcasts. LotteryFragment reloads its page on the first of them.
		dialogHelper.setOnComfirmClickedListener(new CommonDialogHelper.ComfirmClickedLister() {

			@Override
			public void onClicked() {
				String signMsg = getString(R.string.benefit_dialog_sign_success, signIntegral);
				CommonDialogHelper dialogHelper = new CommonDialogHelper(getActivity());
				dialogHelper.setOnComfirmClickedListener(new CommonDialogHelper.ComfirmClickedLister() {

					@Override
					public void onClicked() {
						GlobalVar.getInstance().sendBroadcast(new Intent("com.tortetro.cjg.lottery.sendbroadcast"));
						GlobalVar.getInstance().sendBroadcast(new Intent("com.tortetro.cjg.benefitbase.sendbroadcast"));
					}
					
				});
				dialogHelper.showSingelButtonDialog(signMsg, true);
			}
			
		});
		dialogHelper.showSingelButtonDialog(signMsg, false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.get_benefit_fragment, null);
		mViewPager = (LoopViewPager) view.findViewById(R.id.benefit_header);
		mIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
		bennefitViewPager =  (ViewPager) view.findViewById(R.id.bennefit_viewpager);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With an offscreen limit of 4, neighbouring tab pages are kept alive rather than rebuilt
		// on each swipe.
		mNewViewPagerAdapter = new NewGetBenefitAdapter(getFragmentManager());
		bennefitViewPager.setOffscreenPageLimit(4);
		bennefitViewPager.setAdapter(mNewViewPagerAdapter);
		tabs = (BenefitPagerSlidingTabStrip) getView().findViewById(R.id.tabs_bennefit);
		tabs.setViewPager(bennefitViewPager, 4, new ViewPagerSelectedEvent());
		// The receiver is only created here. It is registered in onStart and unregistered in
		// onDestroy.
		numReceiver = new NumBroadcastReceiver(getActivity());
	}

	// 根据View的ID和位置，构造fragment名称
	private String makeFragmentName(int viewId, int position) {
        // For example, view id 5 and position 2 give "android:switcher:5:2".
        return "android:switcher:" + viewId + ":" + position;
    }
	
	@Override
	public void onStart() {
		super.onStart();
		BannerDataTask bannerDataTask = new BannerDataTask("http://api.appstore.example/cms/appstore/activity/activity.json");
		// The banner is reloaded on every start. register returns early if the receiver is already
		// registered, so repeated starts do not add duplicates.
		bannerDataTask.getNewData(false);
		numReceiver.register();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		isScrolling = true;
		if(IdentityHelper.isLogined(GlobalVar.getInstance())){
			// Logged-out users get zeroed badges instead of a request.
			new GetBenfitNumTask("https://api.appstore.example/store/platform/activitycenter/user/award/tip" + ComUtil.getLoginParams()).getNewData(false);
		} else {
			tabs.setTabNum(0, 0);
			tabs.setTabNum(1, 0);
		}
		// Starts the carousel. onPause sets the flag back and removes the runnable.
		handler.postDelayed(runnable, DELAY_MILLIS);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		isScrolling = false;
		handler.removeCallbacks(runnable);
	}
	
	/*判断是否有头部数据*/
	private boolean isHasHeaderPagerData () {
		return (model != null && model.infos.size() > 0);
	}

	/*刷新头部*/
	private void refreshHeader(){
		if (getActivity() != null) {
			// The adapter must exist before data is pushed into it, so the first call creates it
			// from the current model.
			if(!mAddHeader){
				initHeader();
			}
			if(isHasHeaderPagerData()){
				mViewPager.setOnInterceptTouchEventListener(new AbsNestedViewPager.InterceptTouchEventListener() {
					
					@Override
					public void onInterceptTouchEvent(MotionEvent event) {
						// Touching the banner stops the carousel, and lifting or cancelling the
						// touch schedules the next step again.
						switch (event.getAction()) {
						  case MotionEvent.ACTION_CANCEL:
						  case MotionEvent.ACTION_UP:
							// 开始轮播
							handler.postDelayed(runnable, DELAY_MILLIS);
							break;
						  default:
							// 停止轮播
							handler.removeCallbacks(runnable);
							break;
					   }
					}
				});
				mIndicator.notifyDataSetChanged();
				mViewPagerAdapter.refreshData(model.infos);
				mViewPagerAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/* 应用Banner数据 */
	class BannerDataTask extends BaseGetData{
		public BannerDataTask(String urlArgs) {
			super(urlArgs);
		}
		
		@Override
		protected void bindNetworkErrorMsg(String networkErrorMsg) {
			super.bindNetworkErrorMsg(networkErrorMsg);
		}
		
		@Override
		protected void bindDataToControls(String resultStr) {
			super.bindDataToControls(resultStr);
			model = JSONUtils.getBenefitBannerModel(resultStr);
			// refreshHeader and initHeader read model.infos, so they are reached only when the
			// parsed model has at least one item.
			if (isHasHeaderPagerData()) {
				refreshHeader();
			}
		}
		
		@Override
		protected void bindServerErrorMsg(String serverErrorCode) {
			super.bindServerErrorMsg(serverErrorCode);
		}
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		numReceiver.unRegister();
	}
	
	/**
	 * Lazy initialization，当model非空且model中图文数据非空，再调用initHeader()设置轮播图片信息
	 */
	private synchronized void initHeader() {
		mViewPagerAdapter = new GetBenefitAdapter(getFragmentManager(), model.infos);
		mViewPager.setAdapter(mViewPagerAdapter);
		mIndicator.setViewPager(mViewPager);
		mAddHeader = true;
	}
	
	/*ViewPager 切换时进行SlideMenu的控制监听*/
	private class ViewPagerSelectedEvent implements PagerSlideEventInterface{
		@Override
		public void viewPagerPageSelected(int position) {

			// Page 0 gives the sliding menu touch mode 1, and every other page gives mode 2. The
			// cast needs the host activity to be a SlidingFragmentActivity.
			switch (position) {
			case 0:
				configSlidingMenu(1);
				break;
			default:
				configSlidingMenu(2);
				break;
			}
		}
		
		private void configSlidingMenu(int enumMargin) {
			((SlidingFragmentActivity) getActivity()).getSlidingMenu()
					.setTouchModeAbove(enumMargin);
		}
		
	}
	
	private class GetBenfitNumTask extends BaseGetData{
		public GetBenfitNumTask(String urlArgs) {
			super(urlArgs);
		}
		
		@Override
		protected void bindDataToControls(String resultStr) {
			super.bindDataToControls(resultStr);
			AwardNum = JSONUtils.paseLotteryNum(resultStr);
			EffortNum = JSONUtils.paseEffortNum(resultStr);
			isSign = JSONUtils.pasebIsSign(resultStr);
			tabs.setTabNum(0, AwardNum);
			tabs.setTabNum(1, EffortNum);
			// Signing is done off the main thread, and its result comes back through
			// signHelperHandler, which needs signIntegral to be set first.
			if (!isSign) {
				signIntegral = JSONUtils.paseSignIntegral(resultStr);
				new Thread() {
					@Override
					public void run() {
						String params = ComUtil.getLoginParams();
						// The login parameters are built as a query string, so "?" is stripped to
						// send them as a POST body.
						String getParams = params.replace("?", "");

						HttpGetAndPost.doPost("http://api.appstore.example/store/platform/activitycenter/user/signed", signHelperHandler, getParams);
					}
				}.start();
			}
		}
	}
	
	private class NumBroadcastReceiver extends BroadcastReceiver {

		private final IntentFilter filter; 
		private final Context context;  
		private boolean registered = false;

		public NumBroadcastReceiver(Context context) {
			this.context = context;  
	        filter = new IntentFilter();
		}

		// 注册广播
		public void register(){
			if (registered) {
				return;
			}
			filter.addAction("com.tortetro.cjg.CHANGE_NUM_ACTION"); 
			context.registerReceiver(this, filter); 
			registered = true;
		}

		// 取消注册 
		public void unRegister() {
			context.unregisterReceiver(this); 
			registered = false;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// The "id" extra picks which badge drops by one, and a missing extra gives -1, which
			// changes nothing.
			int position = intent.getIntExtra("id", -1);
			if(position == 0){
				AwardNum--;
				tabs.setTabNum(0, AwardNum);
			}
			if(position == 1){
				EffortNum--;
				tabs.setTabNum(1, EffortNum);
			}
		}
	}
	
}
