/*
 * Shows the web checkout page in a WebView and turns its navigation into a payment result.
 * initView loads DataCache's webPayUrl, and when the platform id is 2019 it appends the order
 * parameters as a URL-encoded query string. The WebViewClient records each URL it intercepts in
 * the url field. A URL that starts with the payment params' fontendurl counts as success and opens
 * the result page, both when it is intercepted and when onBack runs.
 */
package com.cyrorel.cashier.fragment;

import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.cashier.utils.KeyBoardListener;
import com.cyrorel.cashier.utils.WebViewOption;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentWebViewFragment extends BaseFragment{

    private WebView webView;

    private String url;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("snailcashier_activity_webview");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window for the soft keyboard so inputs on the page stay visible, and starts
        // with the keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        KeyBoardListener.getInstance(getActivity()).init();

    }

    @Override
    public void getArgsBundle(Bundle bundle) {
    }

    @Override
    protected void initView() {
        showLoading();
        webView = (WebView)findViewById(ResUtil.getViewId("cyrorel_payment_webview"));
        new WebViewOption(webView);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Saved so onBack can check the last intercepted URL; the view loads it itself,
                // and returning true tells the WebView not to load it again on its own.
                PaymentWebViewFragment.this.url = url;
                webView.loadUrl(url);
                if (isOkUrl(url)){
                    paySuccess();
                }

                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the spinner shown at the start of initView once a page finishes loading.
                dismissLoading();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });
        String webPayUrl = DataCache.getInstance().webPayUrl;
        // Only platform 2019 gets the order fields as a query string, e.g. {"a":"x y"} becomes
        // webPayUrl?a=x+y.
        if (DataCache.getInstance().getPaymentParams().platformid != 2019){
            webView.loadUrl(webPayUrl);
        } else {
            String  notifyValue = DataCache.getInstance().orderPaymentParams;
            String postString = buildPostString(notifyValue);
            webView.loadUrl(webPayUrl+ "?" + postString);
        }
    }


    @Override
    protected void initData() {

    }

    private void paySuccess(){
        goToResultPage(1,ResUtil.getString("snailcashier_text_pay_success"));
    }

    /**
     * A success URL reports success; otherwise the WebView steps back through its history, and
     * only when no history is left does the payment finish with code 0 and "user cancel".
     */
    public void onBack() {
        if (isOkUrl(url)){
            paySuccess();
        }else {
            if (webView.canGoBack()){
                webView.goBack();
            } else {
                finishPay(0, "user cancel");
            }
        }
    }


    /**
     * Turns a flat JSON object into k=v pairs joined by '&', in the order JSONObject.keys yields
     * them, with values URL-encoded as UTF-8 and keys left as they are. If the JSON cannot be
     * parsed, an empty string is returned.
     */
    private String buildPostString(String orderParams){
        StringBuilder buf = new StringBuilder();
        try {
            JSONObject innerObj = new JSONObject(orderParams);
            Iterator<String> keys = innerObj.keys();
            while (keys.hasNext()){
                String k = keys.next();
                String v = innerObj.getString(k);
                buf.append(k);
                buf.append("=");
                buf.append(URLEncoder.encode(v,"utf-8"));
                buf.append("&");
            }
            // drop the trailing '&'
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return buf.toString();
    }

    /**
     * Prefix match against fontendurl: a null url, a null fontendurl or any exception while
     * reading the params gives false. URLs are logged only in sandbox mode.
     */
    private boolean isOkUrl(String url){
        if (DataCache.getInstance().isSandbox) {
            LogUtil.d("WebView", "URL=" + url);
        }

        if (url == null) {
            return false;
        }

        try {
            PaymentParams params = DataCache.getInstance().getPaymentParams();
            if (params.fontendurl != null && url.startsWith(params.fontendurl))
                return true;
        } catch (Exception err) {
        }

        return false;
    }
}
