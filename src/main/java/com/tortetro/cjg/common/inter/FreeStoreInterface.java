package com.tortetro.cjg.common.inter;

import android.app.Activity;
import android.webkit.WebView;

import com.tortetro.cjg.common.ui.WebViewInterface;

/**
 * Adds no behavior of its own; everything comes from WebViewInterface.
 */
public class FreeStoreInterface extends WebViewInterface {

    /**
     * Instantiates a new Free store interface.
     *
     * @param activity the activity
     * @param wv       the wv
     */
    public FreeStoreInterface(Activity activity, WebView wv) {
        super(activity, wv);
    }
}
