/*
 * Opens the payment page of an order that was already created in a WebView, and closes the dialog
 * activity from its buttons. onCreate reads the order JSON cached in
 * DataCache.paymentParams.orderResponse. It takes "payUrl" and appends a URL-encoded query string
 * built from the "paymentParams" object after a "?". A WebViewClient records each URL the page
 * navigates to in currentUrl. It shows payButton only while that URL starts with the "fontUrl"
 * extra from the import params. The same isFontUrl test decides whether Back closes the activity
 * or steps back in the web history.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrorel.data.DataCache;
import com.cyrorel.util.ResUtil;
import com.cyrorel.util.WebViewOption;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentWebViewPage extends AbstractDialogPage implements View.OnClickListener {
    private WebView webView;
    private View backButton;
    private View closeButton;
    /**
     * Set only inside shouldOverrideUrlLoading. Until then it is null and isFontUrl returns false.
     */
    String currentUrl;
    View payButton;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_payment_webview_activity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backButton = findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        backButton.setOnClickListener(this);

        closeButton = findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setOnClickListener(this);

        webView = (WebView) findViewById(ResUtil.getViewId("cyrorel_payment_webview"));

        payButton = findViewById(ResUtil.getViewId("cyrorel_payment_webview_button"));
        payButton.setOnClickListener(this);
        // Stays hidden until a navigation reaches a URL under fontUrl.
        payButton.setVisibility(View.GONE);

        // Settings are applied through the constructor. The instance itself is not kept.
        new WebViewOption(webView);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                currentUrl = url;
                if (isFontUrl(currentUrl)) {
                    payButton.setVisibility(View.VISIBLE);
                } else {
                    payButton.setVisibility(View.GONE);
                }

                // Returning the default result lets the WebView load the URL itself. The override
                // only updates the button.
                return super.shouldOverrideUrlLoading(view, url);
            }
        };

        webView.setWebViewClient(webViewClient);

        DataCache dataCache = DataCache.getInstance();

        try {
            // A malformed order JSON or a missing "payUrl" or "paymentParams" key prints the
            // trace, and nothing is loaded.
            JSONObject orderResponse = new JSONObject(dataCache.paymentParams.orderResponse);

            String payUrl = orderResponse.getString("payUrl");
            String queryString = buildQueryString(orderResponse.getString("paymentParams"));

            String url = payUrl + "?" + queryString;
            webView.loadUrl(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(backButton)) {
            // On the fontUrl page, Back closes the activity outright. Elsewhere it walks the web
            // history first and finishes only when there is nothing to go back to.
            if (isFontUrl(currentUrl)) {
                getActivity().finish();
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    getActivity().finish();
                }
            }
        } else if (v.equals(closeButton)) {
            getActivity().finish();
        } else if (v.equals(payButton)) {
            // The pay button does no more than close the activity.
            getActivity().finish();
        }
    }

    /**
     * Emits key=value pairs in the JSONObject's key iteration order. Each value is read as a
     * string and encoded as UTF-8, and keys are left unencoded. For example, {"id":"7","n":"a&b"}
     * becomes "id=7&n=a%26b".
     */
    private String buildQueryString(String params) {
        StringBuilder sb = new StringBuilder();

        try {
            JSONObject jsonObject = new JSONObject(params);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);

                sb.append(key);
                sb.append("=");
                sb.append(URLEncoder.encode(value, "utf-8"));
                sb.append("&");
            }
            // Drops the "&" left after the last pair.
            sb.deleteCharAt(sb.length() - 1);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return sb.toString();
    }

    /**
     * A prefix match against the "fontUrl" extra. A null URL, null extras, or any exception while
     * reading the key all yield false.
     */
    final boolean isFontUrl(String url) {
        Log.i("WebView", "URL=" + url);

        boolean result = false;

        try {
            if (url != null) {
                DataCache dataCache = DataCache.getInstance();

                if (dataCache.importParams.extra != null) {
                    if (url.startsWith(dataCache.importParams.extra.getString("fontUrl"))) {
                        result = true;
                    }
                }
            }
        } catch (Exception e) {}

        return result;
    }
}
