package com.cyrorel.cashier.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 收银台网页的设置：脚本、存储、缩放（页面跳转由调用方的 WebViewClient 处理）
 */
public class WebViewOption {

	public WebViewOption(WebView webView) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webSettings.setUseWideViewPort(true);
		webView.setHorizontalScrollBarEnabled(true);
		webView.setVerticalScrollBarEnabled(true);
	}
}
