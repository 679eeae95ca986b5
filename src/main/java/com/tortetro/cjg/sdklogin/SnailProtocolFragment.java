/*
 * Shows the service terms page in a WebView, with a progress view during loads and an error view
 * with a retry button. initView sets the title, configures the WebView, installs its client and
 * loads URL. The client shares two flags with this class: showPro gates hiding the progress view
 * when a page finishes. hasError, set by onReceivedError, keeps the WebView hidden through the
 * onPageFinished that follows the error.
 */
package com.tortetro.cjg.sdklogin;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.tortetro.cjg.R;
import com.tortetro.fastdev.util.LogUtils;

/**
 * Description:服务协议Fragment
 * <p>
 *
 */
public class SnailProtocolFragment extends AlbeDexFragment {

    /**
     * Page loaded on start and again on each retry.
     */
    public final String URL = "http://api.vendor.example/activity/treaty.html";

    WebView protocolWeb;

    View progressBar;

    View errView;

    Button btnRetry;

    private boolean showPro;

    private boolean hasError;

    @Override
    protected int getLayoutResId() {
        return R.layout.snail_protocol_layout;
    }

    @Override
    protected void handleIntent() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        mActivity.setMyTitle(getString(R.string.snail_terms_title));
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error view before reloading; the WebView is shown again only when that
                // load finishes without an error.
                errView.setVisibility(View.GONE);
                protocolWeb.loadUrl(URL);
            }
        });

        setWebViewSettings();
        setListeners();
        loadPage();

    }

    private void setListeners() {

        protocolWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("webViewClient=========shouldOverrideUrlLoading: " + url);
                // Every link is loaded in this same WebView instead of leaving the app; showPro is
                // cleared here but set again by the onPageStarted that this load triggers.
                showPro = false;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d("webViewClient=========onPageStarted: " + url);
                showPro = true;
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.d("webViewClient=========onPageFinished: " + url);
                // onPageStarted sets showPro unconditionally, so the progress view is hidden at
                // the end of each load that started.
                if (showPro) {
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                // After an error this only clears the flag, leaving the WebView hidden and the
                // error view showing; the next load that finishes without error shows the WebView
                // again.
                if (hasError) {
                    hasError = false;
                } else {
                    protocolWeb.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.d("webViewClient=========onReceivedError: " + failingUrl);
                protocolWeb.setVisibility(View.GONE);
                errView.setVisibility(View.VISIBLE);
                hasError = true;
            }
        });
    }



    private void setWebViewSettings() {
        protocolWeb.getSettings().setJavaScriptEnabled(true);
        protocolWeb.getSettings().setBuiltInZoomControls(false);
        protocolWeb.getSettings().setDomStorageEnabled(true);
        protocolWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // 1024 * 1024 * 8 = 8,388,608 bytes, that is 8 MB for the application cache.
        protocolWeb.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        protocolWeb.getSettings().setAllowFileAccess(true);
        protocolWeb.getSettings().setAppCacheEnabled(true);
        protocolWeb.setHorizontalScrollBarEnabled(true);
    }

    private void loadPage() {
        protocolWeb.loadUrl(URL);
    }


}
