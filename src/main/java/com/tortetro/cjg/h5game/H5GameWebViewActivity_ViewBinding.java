package com.tortetro.cjg.h5game;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortetro.cjg.R;

/** Binds the web game screen's frame and its web view. */
public class H5GameWebViewActivity_ViewBinding<T extends H5GameWebViewActivity> implements Unbinder {
    protected T target;

    public H5GameWebViewActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.rootView = Utils.findRequiredViewAsType(source, R.id.h5_root, "field 'rootView'", FrameLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.h5_webview, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rootView = null;
        target.mWebView = null;
        this.target = null;
    }
}
