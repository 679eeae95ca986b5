/*
 * Loads the payment page described by the stored order response into a WebView and decides how
 * leaving the page ends the payment flow. onCreateView parses paymentParams.orderResponse for
 * payUrl and a nested JSON string of parameters. It flattens those parameters into a URL-encoded
 * query with buildQuery and loads the result with a fixed Referer header. onClick reads currentUrl
 * through isPayUrl to choose between stepping back and finishing the flow. currentUrl and
 * closeButton are package-visible, and both web clients receive a reference to this fragment.
 */
package com.snail.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.snail.pay.DataCache;
import com.snail.pay.PaymentListener;
import com.snail.util.util.ResUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayWebViewFragment extends BaseFragment implements
		android.view.View.OnClickListener {

	private TextView titleText;
	private View backButton;
	private WebView webView;

	View closeButton;

	/**
	 * Not assigned in this class; while null, isPayUrl returns false and back just pops the
	 * screen.
	 */
	String currentUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResUtil.getLayoutId("snailpay_webview_activity"), container, false);
		view.requestFocus();

		titleText = (TextView) view
				.findViewById(ResUtil.getViewId("snailpay_title_text"));
		titleText.setText(DataCache.getInstance().paymentParams.platformName);
		backButton = view.findViewById(ResUtil
				.getViewId("snailpay_title_button_back"));
		backButton.setOnClickListener(this);

		webView = (WebView) view
				.findViewById(ResUtil.getViewId("snailpay_webview"));
		closeButton = view.findViewById(ResUtil
				.getViewId("snailpay_webview_button_back"));
		closeButton.setOnClickListener(this);
		// The close button starts hidden; pressing it, once visible, ends the flow with result 1.
		closeButton.setVisibility(View.GONE);

		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(true);
		webView.setHorizontalScrollBarEnabled(true);
		webView.setWebViewClient(new PayWebViewClient(this));
		webView.setWebChromeClient(new PayWebChromeClient(this));

		DataCache dataCache = DataCache.getInstance();
		try {
			// If orderResponse is not valid JSON or lacks payUrl or paymentParams, the exception
			// is printed and nothing is loaded.
			JSONObject json = new JSONObject(dataCache.paymentParams.orderResponse);
			String url = json.getString("payUrl");
			// paymentParams is itself a JSON text, e.g. {"a":"1 2"}, which buildQuery turns into
			// a=1+2.
			String params = json.getString("paymentParams");
			params = buildQuery(params);
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Referer", "http://pay.example/");
			// The query is joined with "?" unconditionally, so payUrl is expected to have no query
			// part of its own.
			webView.loadUrl(url + "?" + params, headers);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(backButton)) {
			// 如果当前是支付宝或财付通页面
			if (isPayUrl(currentUrl)) {
				PaymentListener.finishPayProcess(1);
				getActivity().finish();
			} else {
				getActivity().onBackPressed();
			}
		} else if (v.equals(closeButton)) {
			PaymentListener.finishPayProcess(1);
			getActivity().finish();
		}
	}

	/**
	 * Key order follows JSONObject iteration and may differ from the source text; values are read
	 * as strings, so numbers become their text. Keys are appended unencoded. On a parse error it
	 * returns what was built so far, which is an empty string for invalid input.
	 */
	private String buildQuery(String json) {
		StringBuilder sb = new StringBuilder();
		try {
			JSONObject object = new JSONObject(json);
			Iterator<String> iterator = object.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				String value = object.getString(key);
				// Each pair is followed by "&", and the final "&" is removed below.
				sb.append(key).append("=").append(URLEncoder.encode(value,"utf-8")).append("&");
			}
			// 去掉末尾的 '&'
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	/** 根据URL判断是否支付宝、财付通页面 */  
    final boolean isPayUrl(String url){  
        boolean re = false;  
        if(url!= null && url.startsWith("http://")){  
            try{  
                // sss.ss.xxx/ttt/anything?ggg&fff  
                // 除去 http://  
                url = url.substring(7);  
                // 取出有用部分 相当于取出sss.ss.xxx/ttt/anything?ggg&fff中的/ttt/anything?ggg&fff  
                url = url.substring(url.indexOf("/"));  
                if(url.startsWith("/m/alipay")){  
                    re= true;  
                }else if(url.startsWith("/m/tenpay")){  
                    re = true;  
                }  
            }catch (Exception e) {  
            }  
        }   
        return re;  
    } 

}
