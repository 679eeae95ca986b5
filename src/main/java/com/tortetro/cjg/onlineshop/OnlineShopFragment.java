/*
 * Shows the online shop in a WebView that it owns. onCreateView builds a new WebView.
 * onActivityCreated sets the action-bar title from the arguments, may show a progress dialog,
 * registers a reload receiver, schedules a one-time popup and calls loadData. loadData picks a
 * page from the login state and a stored flag. settingWebView then enables JavaScript, exposes an
 * OnlineShopInterface bridge and loads the page. OnlineWebViewClient keeps links to the shop's
 * host inside the view and dismisses the dialog when a page finishes or fails. onDestroy
 * unregisters the receiver and destroys the WebView.
 */
package com.tortetro.cjg.onlineshop;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.common.widget.TipPopupWindow;
import com.tortetro.cjg.getbenefit.AndroidInterface;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.ActionBarUtils;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.SharedPreferencesHelper;
import com.tortetro.mobilesdk.SnailCommplatform;

public class OnlineShopFragment extends Fragment {

    /**
     * Created only when the "url" argument is non-empty; hideWebLoadingUI tolerates its absence.
     */
    private ProgressDialog            mProgressDialog;
    protected AndroidInterface mCallBack;
    protected WebView                  mWebView;
    /**
     * Read from the arguments, but only used to decide whether the progress dialog appears; the
     * page itself is chosen by loadData.
     */
    private String mUrl;
    /** The shop page last loaded, as resolved; links to its host stay in the shop. */
    private String mShopUrl;
    /**
     * False from onDestroyView until the next onCreateView, during which getWebView returns null.
     */
    private boolean            mIsWebViewAvailable;
    private TextView          mTitle;
    private String             titleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A view recreated after onDestroyView destroys the earlier WebView before replacing it.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = new WebView(getActivity());
        mIsWebViewAvailable = true;
        mWebView.setDownloadListener(new DownloadListener() {
            //支持下载功能
            @Override
            public void onDownloadStart(String url, String userAgent,
                    String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed to whatever app handles ACTION_VIEW for that URL.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        return mWebView;
    }

    public class OnlineWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Because the method always returns true, the WebView never navigates by itself; a
            // same-host link is reloaded explicitly through loadUrl.
            if (url.startsWith("tel:"))
            {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            }
            else if (TextUtils.equals(Uri.parse(GlobalVar.resolveUrl(url)).getHost(), Uri.parse(mShopUrl).getHost()))
            {
                view.loadUrl(url);
            }
            else
            {
                // Only the shop's own pages get the shop's bridge; other sites open in the browser.
                ComUtil.openInBrowser(getActivity(), url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Both a finished page and an error dismiss the dialog, so a failed load does not
            // leave it on screen.
            hideWebLoadingUI();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
            hideWebLoadingUI();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the title and dialog setup is skipped, but the receiver registration
        // and loadData below still run.
        if(bundle != null){
        mUrl = bundle.getString("url");
        titleText = bundle.getString("title");
        final ActionBar mActionBar = ((CommonWebViewActivity)getActivity()).getSupportActionBar();
        ActionBarUtils.makeLoginActionbar(getActivity(), mActionBar,  R.string.actionbar_title_null);
        mTitle = (TextView)mActionBar.getCustomView().findViewById(R.id.tv_title);
        mTitle.setText(titleText);

        mCallBack = new AndroidInterface(getActivity(), mWebView, null);
        mCallBack.setTitleView(mTitle);

        // An empty title argument falls back to the generic page-content string for the dialog
        // title.
        String loadingTitle = mTitle.getText().toString();
        if (loadingTitle == null || loadingTitle.length() == 0)
            loadingTitle = getString(R.string.page_content);
        final String loadingTitleCopy = loadingTitle;

        if (!TextUtils.isEmpty(mUrl))
            mProgressDialog = ProgressDialog.show(getActivity(), loadingTitleCopy,
                    getString(R.string.loading_page));
        }
        IntentFilter filterOnline = new IntentFilter();
        filterOnline.addAction("com.tortetro.cjg.onlineshop.sendbroadcast");
        // Paired with unregisterReceiver in onDestroy.
        getActivity().registerReceiver(onlineShopReceiver,filterOnline);
        final SharedPreferencesHelper sharedPre = new SharedPreferencesHelper();
        // The flag defaults to true and is cleared right after the popup is posted, so the popup
        // is scheduled at most once for the stored preference.
        if (sharedPre.getValue("show_free_card_popup", true)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showFreeCardPopup(getResources().getString(R.string.get_free_card_flow));
                }
            }, 500);
            sharedPre.putValue("show_free_card_popup", false);
            sharedPre.commitValue();
        }
        loadData();
    }

    private void loadData(){
        String url;
        SharedPreferencesHelper sharedPre = new SharedPreferencesHelper();
        boolean isShow = sharedPre.getValue("shop_is_show", false);
        // The full shop page needs both a logged-in user and the shop_is_show flag; otherwise the
        // other page is loaded.
        if (SnailCommplatform.getInstance().isLogined(GlobalVar.getInstance()) && isShow) {
            url = "http://shop.example/mobile/index.html";
        } else {
            url = "http://shop.example/mobile/unbuy.html";
        }
        // Each call builds a new bridge and client, so a reload from the receiver rebuilds both.
        settingWebView(url,new OnlineShopInterface( getActivity(),getWebView()),new OnlineWebViewClient());
    }

    private void showFreeCardPopup(String s) {
        if(!ComUtil.isActivityNullOrFinish(getActivity()))
            new TipPopupWindow(getActivity(), s, 2).
                    showAtLocation(mWebView, Gravity.TOP|Gravity.RIGHT, ComUtil.dip2px(getActivity(), 20), ComUtil.dip2px(getActivity(), 104));
    }

    protected void settingWebView(String url, OnlineShopInterface callBack, WebViewClient webViewClient) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The whole user-agent string is replaced, so the server sees only this fixed value.
        getWebView().getSettings().setUserAgentString("FreeStoreAndroid");
        mWebView.addJavascriptInterface(callBack , OnlineShopInterface.class.getSimpleName());
        // mShopUrl is set before loading, so the client's host check compares against this page.
        mShopUrl = GlobalVar.resolveUrl(url);
        mWebView.loadUrl(mShopUrl);
        mWebView.setWebViewClient(webViewClient);
    }

    @TargetApi(11)
    @Override
    public void onPause() {
        super.onPause();
        // WebView.onPause and onResume exist only from API 11, hence the version checks here and
        // in onResume.
        if (Build.VERSION.SDK_INT >= 11)
        {
            mWebView.onPause();
        }
    }

    @TargetApi(11)
    @Override
    public void onResume() {
        if (Build.VERSION.SDK_INT >= 11)
        {
            mWebView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // mWebView stays alive until onDestroy; only getWebView stops handing it out.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        getActivity().unregisterReceiver(onlineShopReceiver);
        super.onDestroy();
    }

    public WebView getWebView() {
        return mIsWebViewAvailable ? mWebView : null;
    }

    public void hideWebLoadingUI() {
        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Any broadcast with the shop action reruns loadData, so a login or flag change picks the
     * matching page.
     */
    private BroadcastReceiver onlineShopReceiver = new BroadcastReceiver () {
        //  必须要重载的方法，用来监听是否有广播发送  
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
        }
    };
}
