package com.cyrorel.cashier.utils;

import android.webkit.WebView;

/**
 * The web view settings of com.cyrorel.util under this package's name.
 */
public class WebViewOption extends com.cyrorel.util.WebViewOption {

	public WebViewOption(WebView webView) {
		super(webView);
	}
}
