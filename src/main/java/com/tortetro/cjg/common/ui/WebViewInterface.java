package com.tortetro.cjg.common.ui;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The object a store web page reaches the app through (added to its web view under the
 * subclass's name). The screen holding the page lets go of it with cleanUp when it closes.
 */
public class WebViewInterface {

    protected Activity activity;
    protected WebView webView;

    public WebViewInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** Runs the script in the page, on the main thread (a page calls the bridge on another). */
    protected void callPage(final String script) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.evaluateJavascript(script, null);
                }
            }
        });
    }

    /** The page's screen is closing: the activity and the web view are no longer held. */
    public void cleanUp() {
        activity = null;
        webView = null;
    }
}
