package com.tortetro.mobilesdk.aas.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links in the gift page open in the same view.
 */
final class GiftWebViewClient extends WebViewClient {
    private final UserCenterActivity activity;

    GiftWebViewClient(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
