/*
 * Applies one fixed configuration to a WebView at construction. It enables file access, the
 * application cache, zoom, UTF-8 default encoding, DOM storage and JavaScript, plus a wide
 * viewport with overview mode. It also turns on both scroll bars and sets a WebClient built with
 * this object.
 */
package com.cyrorel.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewOption {
	static final String TAG = "@CyroRel." + WebViewOption.class.getSimpleName();

	public WebViewOption(WebView webView) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		// 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB cap.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true); // 缩小内容以适应屏幕宽度
		webSettings.setSupportZoom(true); // 支持缩放
		// Together with overview mode, this lets pages use the viewport meta width and start
		// zoomed out to fit.
		webSettings.setUseWideViewPort(true);
		webView.setHorizontalScrollBarEnabled(true);
		webView.setVerticalScrollBarEnabled(true);
		webView.setWebViewClient(new WebClient(this));
	}
}
