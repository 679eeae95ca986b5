/*
 * Opens the payment page described by the cached order response in a WebView, using payUrl plus a
 * query string built from paymentParams. Each link the page follows is recorded and loaded in the
 * same view until a URL whose path starts with /m/alipay or /m/tenpay appears. At that point a
 * second back button is shown, and later links are no longer loaded. After such a URL, either back
 * button reports OK; before it, the title back button reports CANCELED.
 */
package com.snail.pay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.util.ResUtil;
import com.snail.pay.DataCache;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝/财付通 充值 webView
 * 
 */
public class PayWebViewActivity extends Activity implements View.OnClickListener {

	private TextView textTitle;
	private View buttonBack;
	private WebView webView;
	private View buttonBack2;

	/**
	 * Last URL passed to shouldOverrideUrlLoading; it stays null until the page first navigates,
	 * since the loadUrl calls made here do not pass through that method.
	 */
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(ResUtil.getLayoutId(this, "snailpay_webview_activity"));

		initViewIds();

		textTitle.setText(DataCache.getInstance().platformName);
		buttonBack.setOnClickListener(this);
		buttonBack2.setOnClickListener(this);
	}

	private void initViewIds() {
		textTitle = (TextView) findViewById(ResUtil.getViewId(this, "snailpay_title_text"));
		buttonBack = findViewById(ResUtil.getViewId(this, "snailpay_title_button_back"));
		webView = (WebView) findViewById(ResUtil.getViewId(this, "snailpay_webview"));
		buttonBack2 = findViewById(ResUtil.getViewId(this, "snailpay_webview_button_back"));

		// Stays hidden until isOkUrl matches a visited URL.
		buttonBack2.setVisibility(View.GONE);

		WebSettings settings = webView.getSettings();
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		settings.setAppCacheMaxSize(1024 * 1024 * 8);
		settings.setBuiltInZoomControls(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		webView.setHorizontalScrollBarEnabled(true);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				PayWebViewActivity.this.url = url;
				// Once the second back button is visible, navigation is dropped: true is returned
				// and nothing is loaded.
				if (buttonBack2.getVisibility() == View.GONE) {
					view.loadUrl(url);
				}

				if (isOkUrl(url)) {
					buttonBack2.setVisibility(View.VISIBLE);
				}

				return true;
			}
		});

		DataCache cache = DataCache.getInstance();
		try {
			// A missing field or a malformed response is only logged, and nothing is loaded into
			// the WebView.
			JSONObject jsonObject = new JSONObject(cache.orderResponse);
			String payUrl = jsonObject.getString("payUrl");
			String paymentParams = jsonObject.getString("paymentParams");
			String postString = buildPostString(paymentParams);

			webView.loadUrl(payUrl + "?" + postString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(buttonBack)) {
			if (isOkUrl(url)) {
				setResult(Activity.RESULT_OK);
				finish();
			} else {
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		} else if (v.equals(buttonBack2)) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	/**
	 * 将 paymentParams 字段里面的内容(JSON格式)构建成 post 字符串
	 * 
	 * @param paymentParams
	 *            orderJSON 里面的 paymentParams 字段
	 */
	private String buildPostString(String paymentParams) {
		// Keys are appended as they are and only values are URL-encoded, in the order keys()
		// returns them; for example {"a":"1 2","b":"x"} gives a=1+2&b=x. The trailing & is
		// removed, and empty params give an empty string.
		StringBuilder builder = new StringBuilder();
		try {
			JSONObject jsonObject = new JSONObject(paymentParams);
			Iterator<?> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				String value = jsonObject.getString(key);
				builder.append(key);
				builder.append("=");
				builder.append(URLEncoder.encode(value, "utf-8"));
				builder.append("&");
			}

			if (builder.length() > 0) {
				builder.deleteCharAt(builder.length() - 1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return builder.toString();
	}

	private boolean isOkUrl(String url) {
		boolean isOkUrl = false;
		if (url != null && url.startsWith("http://")) {
			try {
				String str = url.substring("http://".length());
				String path = str.substring(str.indexOf("/"));
				if (path.startsWith("/m/alipay")) {
					isOkUrl = true;
				} else if (path.startsWith("/m/tenpay")) {
					isOkUrl = true;
				}
			} catch (Exception e) {
			}
		}

		return isOkUrl;
	}
}
