/*
 * Passes the activity and web view to WebViewInterface unchanged and adds no behaviour of its own.
 */
package com.tortetro.cjg.common.inter;

import android.app.Activity;

import com.tortetro.cjg.common.ui.WebViewInterface;
import com.tortetro.cjg.common.widget.CommonWebView;

public class AndroidInterface extends WebViewInterface {

	public AndroidInterface(Activity activity, CommonWebView webView) {
		super(activity, webView);
	}
	
}
