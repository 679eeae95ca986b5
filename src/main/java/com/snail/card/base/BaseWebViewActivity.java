/*
 * Web-page activity base that inherits the binding and helpers of BaseActivity and repeats its
 * use-time bookkeeping in onResume and onPause. It holds a WebView field for subclasses to set,
 * and init stays abstract.
 */
package com.snail.card.base;

import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.snail.card.App;
import com.snail.card.util.SPUtils;

public abstract  class BaseWebViewActivity<T extends ViewBinding> extends BaseActivity<T> {

    /**
     * Assigned by subclasses; this class only declares it.
     */
    protected WebView mWebView;

    @Override
    public abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
        App.startuse = (int) (System.currentTimeMillis() / 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        App.stopuse = (int) (System.currentTimeMillis() / 1000);
        int useTime = sp.getInt("app_use_time", 0);
        useTime += App.stopuse - App.startuse;
        SPUtils.put(sp, "app_use_time", useTime);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        App.getApp().getOLogin().deleteObserver(this);
        System.gc();
        super.onDestroy();
    }
}
