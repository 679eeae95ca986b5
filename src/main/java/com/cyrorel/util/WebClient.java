package com.cyrorel.util;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client that WebViewOption sets: links open in the same web view.
 */
class WebClient extends WebViewClient {
	/** Made by the WebViewOption whose settings the view has. */
	WebClient(WebViewOption option) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d(WebViewOption.TAG, "load " + url);
		view.loadUrl(url);
		return true;
	}
}
