/*
 * A web page used as a payment screen. onCreateView inflates the web layout and turns on
 * JavaScript, DOM storage, app cache and zoom in the WebView. It also attaches a JavaScript bridge
 * named AndroidInterface plus custom view and chrome clients, then loads url. The back button,
 * hidden by default, ends the payment flow with result 2 and finishes the activity. onBack chooses
 * between closing, history back and a page callback according to actionBarMode.
 */
package com.snail.pay.fragment.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.listener.PaymentListener;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.ResUtil;

/**
 * 公共页面基类 
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class BaseWebFragment extends PayBaseFragment implements View.OnClickListener {

	/**
	 * Assigned in onCreateView; onBack calls it directly, so it depends on the view having been
	 * created.
	 */
	WebView webView;
	/**
	 * URL地址
	 */
	protected String url;
	/**
	 * 当前webview导航条模式，详细模式见WEB_ACTIONBAR_ACTION_*
	 */
	int actionBarMode = WEB_ACTIONBAR_ACTION_CLOSE;	//默认关闭
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_center_webview"));
		// If inflation fails, null is returned and none of the web setup happens.
		if (v == null) {
			return null;
		}
		v.requestFocus();
		webView = (WebView) v.findViewById(ResUtil.getViewId("snailpay_webview"));
		backButton = v.findViewById(ResUtil.getViewId("snailpay_button_back"));
		backButton.setOnClickListener(this);
		//默认不显示后退键
		backButton.setVisibility(View.GONE);

		WebSettings webSettings = webView.getSettings();

		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		// 8 * 1024 * 1024 bytes, an 8 MiB app cache limit.
		webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		// The bridge receives this fragment, and page scripts reach it under the name
		// AndroidInterface.
		webView.addJavascriptInterface(
				new WebJavascriptBridge(this), "AndroidInterface");
		// This replaces the whole user agent string; it does not append to the default.
		webSettings.setUserAgentString("FreeStoreAndroid");
		webView.setHorizontalScrollBarEnabled(true);
		webView.setWebViewClient(new WebViewClientImpl(this));
		webView.setWebChromeClient(new WebChromeClientImpl(this));
		// url is read at this point, so it must be assigned before the view is created.
		webView.loadUrl(url);
		return v;
	}
	
	/**
	 * Assigned in onCreateView and compared by reference-aware equals in onClick.
	 */
	private View backButton;
	
	@Override
	public void onClick(View v) {
		//后退
		if (v.equals(backButton)) {
			// Reports result code 2 before the host activity closes.
			PaymentListener.finishPayProcess(2);
			_mContext.finish();
		}
	}
	
	@Override
	public void onBack() {
	    //模式为0，默认关闭，为1时，浏览器后退
    	switch (actionBarMode) {
		case WEB_ACTIONBAR_ACTION_CLOSE:
			super.onBack();
			break;
		case WEB_ACTIONBAR_ACTION_BACK:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				super.onBack();
			}
			break;
		case WEB_ACTIONBAR_ACTION_CUSTOM:
			// This mode does not navigate; it runs the page's OnTitleViewClick function.
			webView.loadUrl("javascript:OnTitleViewClick()");
			break;
		default:
			//默认是使用浏览器后退方式
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				super.onBack();
			}
			break;
		}
    }
	
}
