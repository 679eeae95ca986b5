package com.snail.card.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.StringUtils;
import com.snail.card.databinding.ActWebBinding;
import com.snail.card.util.CookieUtils;

import java.util.Map;

/**
 * In-app web page. Extras: webUrl (the page), isCookie (first hand the page the cookies set
 * through CookieUtils) and title (fixed title; without it the page's own title is shown). The
 * page's scripts reach the app through JavaScriptInterface.
 */
public class ProgressWebViewAct extends BaseWebViewActivity<ActWebBinding> {

    private String webUrl;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void init() {
        webUrl = getIntent().getStringExtra("webUrl");
        boolean isCookie = getIntent().getBooleanExtra("isCookie", false);
        String title = getIntent().getStringExtra("title");

        mWebView = vb.webView;
        if (!StringUtils.isEmpty(title)) {
            vb.commonTitle.tvTitleText.setText(title);
        }
        vb.commonTitle.ivTitleLeft.setOnClickListener(v -> onBackPressed());

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), JavaScriptInterface.NAME);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                vb.webBar.setProgress(newProgress);
                vb.webBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (StringUtils.isEmpty(title) && pageTitle != null) {
                    vb.commonTitle.tvTitleText.setText(pageTitle);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();
                String scheme = uri.getScheme();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    return false;
                }
                // Other schemes (tel:, app links) go to the app that handles them, if any.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        if (isCookie && webUrl != null) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            for (Map.Entry<String, String> entry : CookieUtils.getCookieMap().entrySet()) {
                cookieManager.setCookie(webUrl, entry.getKey() + "=" + entry.getValue());
            }
            cookieManager.flush();
        }
        if (webUrl != null) {
            mWebView.loadUrl(webUrl);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
