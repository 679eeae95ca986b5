package com.tortetro.cjg.common.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.getbenefit.AndroidInterface;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.ComUtil;

import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A web page of the store in a fragment. The "url" argument, when given, is loaded at once;
 * subclasses load their own through settingWebView. A failed load offers a retry.
 */
public class WebViewFragment extends Fragment {

    FrameLayout mLayout;
    WebView mWebView;
    TextView mRefresh;
    ProgressBar mProgressBar;
    PtrFrameLayout mPtrFrame;

    private String mUrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_page_start, container, false);
        ButterKnife.bind(this, view);
        mRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefresh.setVisibility(View.GONE);
                if (mUrl != null) {
                    mWebView.loadUrl(mUrl);
                }
            }
        });
        if (getArguments() != null && getArguments().getString("url") != null) {
            settingWebView(getArguments().getString("url"), null);
            mWebView.loadUrl(mUrl);
        }
        return view;
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * Sets the page up: JavaScript on, the store's JavaScript bridge (when given), progress and
     * errors shown here. The url is kept for the retry; the store root setting applies to it.
     */
    protected void settingWebView(String url, AndroidInterface callBack) {
        mUrl = GlobalVar.resolveUrl(url);
        mWebView.getSettings().setJavaScriptEnabled(true);
        if (callBack != null) {
            mWebView.addJavascriptInterface(callBack, AndroidInterface.class.getSimpleName());
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With the store's bridge, only the page's own host stays in this view; other
                // sites open in the browser.
                if (callBack == null || TextUtils.equals(Uri.parse(GlobalVar.resolveUrl(url)).getHost(), Uri.parse(mUrl).getHost())) {
                    return false;
                }
                ComUtil.openInBrowser(getActivity(), url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mRefresh.setVisibility(View.VISIBLE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }
        });
    }
}
