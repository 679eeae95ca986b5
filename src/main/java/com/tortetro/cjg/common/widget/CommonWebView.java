/*
 * WebView subclass with no behaviour of its own. Its three constructors pass the context,
 * attributes and default style straight to WebView, so it can be created in code or inflated from
 * layouts.
 */
package com.tortetro.cjg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView
 * Package:com.tortetro.cjg.common.widget
 */
public class CommonWebView extends WebView {

    public CommonWebView(Context context) {
        super(context);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
