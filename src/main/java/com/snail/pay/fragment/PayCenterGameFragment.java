/*
 * Hosts the in-game recharge center page in a WebView loaded from importParams.gameWebUrl.
 * JavaScript is enabled, and a GameJsInterface built with this fragment is exposed to the page as
 * AndroidInterface. GameWebViewClient and GameWebChromeClient also receive this fragment. onBack
 * chooses its behaviour from backMode, and setMyTitle puts centerTitle on the host activity.
 */
package com.snail.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.snail.pay.DataCache;
import com.snail.pay.PaymentCenterActivity;
import com.snail.pay.PaymentListener;
import com.snail.util.util.ResUtil;

/**
 * 游戏内页充值中心WebViewFragment
 * 
 */
public class PayCenterGameFragment extends BaseFragment implements
		View.OnClickListener {
	WebView webView;
	private View backButton;

	int backMode = 0; // 返回键返回模式: 0: 默认返回; 1: 返回到上一级网页; 2: 调用JS返回接口

	String pageUrl ; 

	String centerTitle = "充值中心";
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				ResUtil.getLayoutId("snailpay_center_webview"), container,
				false);
		view.requestFocus();
		webView = (WebView) view.findViewById(ResUtil
				.getViewId("snailpay_webview"));
		backButton = view.findViewById(ResUtil
				.getViewId("snailpay_webview_button_back"));
		backButton.setOnClickListener(this);
		// 隐藏返回按钮
		backButton.setVisibility(android.view.View.GONE);
		// 网页设置
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		// Caps the app cache at 8 * 1024 * 1024 = 8,388,608 bytes.
		webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webView.setHorizontalScrollBarEnabled(true);
		// Page scripts reach this object as window.AndroidInterface, which needs the JavaScript
		// setting enabled above.
		webView.addJavascriptInterface(new GameJsInterface(this),
				"AndroidInterface");
		// 设置UserAgent标识
		webSettings.setUserAgentString("FreeStoreAndroid");
		// setUserAgentString above replaces the whole default user agent rather than appending to
		// it.
		webView.setWebViewClient(new GameWebViewClient(this));
		webView.setWebChromeClient(new GameWebChromeClient(this));
		// 加载页面
		webView.loadUrl(DataCache.getInstance().importParams.gameWebUrl);
		return view;
	}

	/**
	 * The back button is hidden when the view is created. A click on it reports
	 * finishPayProcess(1) and then finishes the host activity.
	 */
	public void onClick(View view) {
		if (view.equals(backButton)) {
			PaymentListener.finishPayProcess(1);
			this.getActivity().finish();
		}
	}

	@Override
	public void onBack() {
		// backMode is package-visible and never changed inside this class. Mode 1 and any unlisted
		// value step back through web history and fall back to super.onBack when none is left;
		// mode 2 runs the page's OnTitleViewClick instead of navigating.
		switch (backMode) {
		case 1:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				super.onBack();
			}
			;
			break;
		case 2:
			webView.loadUrl("javascript:OnTitleViewClick()");
			break;
		case 0:
			super.onBack();
			break;
		default:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				super.onBack();
			}
			;
			break;
		}
	}
	
	/**
	 * Casts the host to PaymentCenterActivity, so under any other activity this throws
	 * ClassCastException.
	 */
	@Override
	public void setMyTitle() {
		((PaymentCenterActivity)getActivity()).setMyTtile(centerTitle);
	}
}
