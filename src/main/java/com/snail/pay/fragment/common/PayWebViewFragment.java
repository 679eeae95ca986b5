/*
 * Loads the order's pay URL in a WebView, with the order's payment parameters appended as a
 * URL-encoded query string and a fixed Referer header. The parameters arrive from DataCache as a
 * JSON object string, and buildQueryString turns each key into a key=value pair. On back
 * navigation, isPayFinishUrl checks returnUrl. A match finishes the payment flow; otherwise the
 * back press is passed to the activity.
 */
package com.snail.pay.fragment.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.snail.pay.fragment.PayBaseFragment;
import com.snail.pay.listener.PaymentListener;
import com.snail.pay.util.DataCache;
import com.snail.pay.util.SnailPayUtil;
import com.snail.sdk.core.util.ResUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值提交界面 <br/>
 * 充值的提交界面，采用{@link android.webkit.WebView}显示。
 */
@SuppressLint("SetJavaScriptEnabled")
public class PayWebViewFragment extends PayBaseFragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = SnailPayUtil.inflateView(inflater, container,
				ResUtil.getLayoutId("snailpay_pay_webview_activity"));
		if (view == null) {
			return null;
		}
		view.requestFocus();
		initTitle(view, DataCache.getInstance().paymentParams.platformName);
		webView = (WebView) view.findViewById(ResUtil.getViewId("snailpay_webview"));
		okButton = view.findViewById(ResUtil.getViewId("snailpay_ok_button"));
		okButton.setOnClickListener(this);
		okButton.setVisibility(View.GONE);
		WebSettings settings = webView.getSettings();
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		// 8 MB app cache: 8 × 1024 × 1024 = 8388608 bytes.
		settings.setAppCacheMaxSize(8 * 1024 * 1024);
		settings.setBuiltInZoomControls(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setDomStorageEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSupportZoom(true);
		webView.setHorizontalScrollBarEnabled(true);
		webView.setWebViewClient(new CaptchaCallback2(this));
		webView.setWebChromeClient(new PayWebChromeClient(this));
		DataCache dataCache = DataCache.getInstance();
		String url = dataCache.order.getPayUrl();
		// If the JSON cannot be parsed the query is empty, yet the loaded URL still ends in "?".
		String params = buildQueryString(dataCache.order.getPaymentParams());
		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put("Referer", "http://pay.example/");
		webView.loadUrl(url + "?" + params, headerMap);

		return view;
	}

	@Override
	public void onBack() {
		// A finished-pay URL reports result 1 and closes the activity. Anything else, including a
		// null returnUrl, is handled as a normal back press.
		if (isPayFinishUrl(returnUrl)) {
			PaymentListener.finishPayProcess(1);
			_mContext.finish();
		} else {
			_mContext.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(okButton)) {
			// Same exit as onBack takes for a finished payment.
			PaymentListener.finishPayProcess(1);
			_mContext.finish();
		}
	}

	/**
	 * Iterates the JSON keys in the object's own order, URL-encodes only the values, and drops the
	 * final "&"; {"a":"x y"} gives a=x+y. On a JSON or encoding error, the text built so far is
	 * returned, possibly still ending in "&".
	 */
	private String buildQueryString(String paymentParams) {
		StringBuilder queryBuilder = new StringBuilder();
		JSONObject object;
		try {
			object = new JSONObject(paymentParams);
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				String value = object.getString(key);
				queryBuilder.append(key);
				queryBuilder.append("=");
				queryBuilder.append(URLEncoder.encode(value, "utf-8"));
				queryBuilder.append("&");
			}
			if (queryBuilder.length() > 0) {
				queryBuilder.deleteCharAt(queryBuilder.length() - 1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return queryBuilder.toString();
	}

	final boolean isPayFinishUrl(final String url) {
		boolean isPayFinish = false;
		// Only plain http URLs are tested; null or any other scheme gives false.
		if (url != null && url.startsWith("http://")) {
			try {
				// Needs both the fixed notify prefix and a suffix equal to the current order
				// number. Any exception while reading the order number, such as a missing order,
				// leaves the result false.
				if (url.startsWith("http://www.99bill.com/gwfnotify/notifyMerchant.htm?")
						&& url.endsWith(DataCache.getInstance().order.getImprestOrder().getOrderNo())) {
					isPayFinish = true;
				}
			} catch (Exception e) {
			}
		}
		return isPayFinish;
	}

	/**
	 * Read by onBack and tested against the finish pattern.
	 */
	String returnUrl;
	private View okButton;
	private WebView webView;


}
