/*
 * Shows a web page of lottery activities with a centred progress bar laid over it. The page is
 * loaded when the view is ready and reloaded each time the lottery broadcast arrives, which
 * GetBenefitFragment sends after signing. Page start and end events go to Umeng analytics.
 */
package com.tortetro.cjg.getbenefit;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ProgressBar;

import com.tortetro.cjg.common.ui.WebViewFragment;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.umeng.analytics.MobclickAgent;

public class LotteryFragment extends WebViewFragment {
	private WebView webView;

	private ProgressBar mProgressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.tortetro.cjg.lottery.sendbroadcast");
		// The receiver is registered on the activity here and unregistered in onDestroy, so
		// reloads can happen even while the fragment is paused.
		getActivity().registerReceiver(myReceiver, intentFilter);
	}

	private BroadcastReceiver myReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			loadData();	
		}
	};

	private void initLoadingUI() {
		FrameLayout.LayoutParams pl = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER);
		mProgressBar = new ProgressBar(getActivity());
		mProgressBar.setLayoutParams(pl);
		((ViewGroup) webView.getParent()).addView(mProgressBar);
	}

	@Override
	@TargetApi(11)
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		webView = getWebView();
		initLoadingUI();
		// Above API 11 the WebView is switched to software rendering.
		if (Build.VERSION.SDK_INT > 11) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		loadData();
	}

	private void loadData() {
        String url = "https://api.appstore.example/activity/webs/index2.html";

		if(IdentityHelper.isLogined(GlobalVar.getInstance())){
			// Logged-in users get their login parameters appended, so the page sees who is viewing
			// it.
			url += ComUtil.getLoginParams();
		}
		settingWebView(url, new AndroidInterface(getActivity(), webView, null));

		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				// The bar is made visible again when a new load starts after an earlier one hid
				// it, and it is hidden once progress reaches 100.
				if (newProgress < 100 && mProgressBar.getVisibility() == View.GONE) {
					mProgressBar.setVisibility(View.VISIBLE);
				}

				mProgressBar.setProgress(newProgress);
				if (newProgress == 100) {
					mProgressBar.setVisibility(View.GONE);
				}
			}
		});

		if (webView != null){
			webView.loadUrl(GlobalVar.resolveUrl(url));
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("benefit");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("benefit");
	}

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(myReceiver);
        super.onDestroy();
    }
}
