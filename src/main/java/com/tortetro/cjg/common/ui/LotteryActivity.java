/*
 * Shows the raffle page full screen in a WebView with JavaScript on and an AndroidInterface bridge
 * attached. A logged-in user's app id, user id and identity go into the query string. The URL is
 * passed through GlobalVar.resolveUrl before loading.
 */
package com.tortetro.cjg.common.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tortetro.cjg.getbenefit.AndroidInterface;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.IdentityHelper;

import third.me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class LotteryActivity extends SwipeBackActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.setBackgroundColor(0x37000000);
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		// Page scripts reach the bridge under the name "AndroidInterface", the class's simple
		// name.
		webView.addJavascriptInterface(new AndroidInterface(this, webView, null), AndroidInterface.class.getSimpleName());
		String url;
		if(IdentityHelper.isLogined(GlobalVar.getInstance()))
		{
			int appId = IdentityHelper.getAppId();
			String uid = IdentityHelper.getUid(GlobalVar.getInstance());
			String iid = IdentityHelper.getIdentity(GlobalVar.getInstance());
			url = String.format("https://api.example/activity/webs/raffle.html?nAppId=%1$s&nUserId=%2$s&cIdentity=%3$s", String.valueOf(appId), uid, iid);
		}else
		{
			url = "https://api.example/activity/webs/raffle.html";
		}
		webView.loadUrl(GlobalVar.resolveUrl(url));
	}
}
