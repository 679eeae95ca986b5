/*
 * Shows a payment page in a WebView and ends the payment flow once the page reaches a success
 * address. onCreateView builds the request address from the cached order: the order's pay URL, a
 * '?', and the order's JSON payment parameters flattened into key=value pairs by buildPostString.
 * Each navigation the page makes is recorded in the url field and loaded in the same WebView.
 * isOkUrl checks that address against a fixed notify prefix and the cached order number, and a
 * match opens PayOkFragment. onBack reads the same url field, so pressing back on a success
 * address closes the activity instead of stepping back.
 */
package com.snail.pay.sdk.fragment.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.listener.PaymentListener;
import com.snail.sdk.core.util.ResUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class PayWebViewFragment extends PayBaseFragment implements View.OnClickListener {

    private WebView webView;
    private View ok_button;

    /**
     * Latest address the page navigated to, set in shouldOverrideUrlLoading; it stays null until
     * the first navigation, and then onBack falls back to normal back handling.
     */
    private String url;

    public PayWebViewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = SnailPayUtil.inflateView(inflater, container,
                ResUtil.getLayoutId("snailpay_pay_webview_activity"));

        // If inflation yields null the fragment returns no view and none of the WebView setup
        // below runs.
        if (view == null)
            return null;

        view.requestFocus();

        // The title is read from paymentParams, so a platform must have been cached before this
        // fragment opens.
        initTitle(view, RechargeDataCache.getInstance().paymentParams.platformName);

        webView = (WebView) view.findViewById(ResUtil.getViewId("snailpay_webview"));
        // 确定按钮
        ok_button = view.findViewById(ResUtil.getViewId("snailpay_ok_button"));
        ok_button.setOnClickListener(this);
        ok_button.setVisibility(View.GONE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes for the app cache.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);


        webView.setHorizontalScrollBarEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Stored before loading so that onBack tests the newest address.
                PayWebViewFragment.this.url = url;
                // Returning true below tells the WebView the host handled the navigation, so this
                // call is what actually loads the new address in the same view.
                view.loadUrl(url);
                if (isOkUrl(url)) {
                    _mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startFragment(new PayOkFragment());
                        }
                    });
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView webView) {
                // A page that closes its window ends the payment flow with status 1 and closes the
                // host activity.
                PaymentListener.finishPayProcess(1);
                _mContext.finish();
                super.onCloseWindow(webView);
            }
        });

        // loadData
        RechargeDataCache cache = RechargeDataCache.getInstance();
        String data = cache.order.getPayUrl();
        // Example: pay URL P with params {"a":"1","b":"x y"} becomes P?a=1&b=x+y; malformed JSON
        // leaves the address ending in a bare '?'.
        data = data + "?" + buildPostString(cache.order.getPaymentParams());

        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Referer", "http://pay.example/");
        // The Referer header goes only with this first request; later navigations use loadUrl
        // without headers.
        webView.loadUrl(data, headers);

        return view;
    }

    @Override
    public void onBack() {
        // A null url, before any navigation, fails isOkUrl and takes the normal back path.
        if (isOkUrl(url)) {
            PaymentListener.finishPayProcess(1);
            _mContext.finish();
        } else {
            _mContext.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.equals(ok_button)) {
            PaymentListener.finishPayProcess(1);
            _mContext.finish();
        }
    }

    /**
     * 把JSON串 变成 param1=value1&param2=value2&param3=value3
     */
    private String buildPostString(String json) {
        StringBuilder postString = new StringBuilder();
        try {
            // Malformed JSON throws here before anything is appended, so the method returns an
            // empty string.
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                postString.append(key);
                postString.append("=");
                // Only values are URL-encoded as UTF-8; keys are appended as they are. Example:
                // {"n":"a&b"} gives n=a%26b.
                postString.append(URLEncoder.encode(value, "utf-8"));
                postString.append("&");
            }

            // Drops the '&' left after the last pair; an empty object skips this and yields an
            // empty string.
            if (postString.length() > 0) {
                postString.deleteCharAt(postString.length() - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return postString.toString();
    }

    /**
     * 判断是否是快钱认可的成功地址
     */
    private boolean isOkUrl(String url) {
        boolean result = false;
        if (url != null && url.startsWith("http://")) {
            try {
                String okUrl = "http://www.99bill.com/gwfnotify/notifyMerchant.htm?";
                // Both ends must match: the fixed prefix including its '?', and the cached order
                // number at the very end, so an order number of 123 needs an address ending in
                // 123. Any exception while reading the cached order leaves the result false.
                if (url.startsWith(okUrl) && url.endsWith(RechargeDataCache.getInstance()
                        .order.getImprestOrder().getOrderNo())) {
                    result = true;
                }
            } catch (Exception e) {
            }
        }


        return result;
    }
}
