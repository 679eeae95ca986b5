package com.tortetro.mobilesdk.aas.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links in the terms page open in the same view.
 */
final class ProtocolWebViewClient extends WebViewClient {
    private final ProtocolActivity activity;

    ProtocolWebViewClient(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
