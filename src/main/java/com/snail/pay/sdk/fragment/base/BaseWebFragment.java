/*
 * Hosts a payment web page in a WebView and connects it to the native pay SDK. onCreateView
 * configures the WebView, records the host of the starting url and loads it. Navigations to any
 * other host except the SMS recharge page's host are handed to another app via ACTION_VIEW. Page
 * scripts call AndroidInterface to start payments, log in, read login info, set the title or
 * change what the back key does. Payment results return through finishPayProcess, which calls the
 * page's OnSnailNetworkHallPay function. The backType field is written by the page and read by
 * onBack.
 */
package com.snail.pay.sdk.fragment.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.snail.pay.sdk.SnailPay;
import com.snail.pay.sdk.core.util.RechargeDataCache;
import com.snail.pay.sdk.core.util.SnailPayUtil;
import com.snail.pay.sdk.fragment.PayBaseFragment;
import com.snail.pay.sdk.listener.GetUserPayPlatIdListener;
import com.snail.pay.sdk.listener.LoginListener;
import com.snail.pay.sdk.listener.PaymentCenterListener;
import com.snail.pay.sdk.listener.PaymentListener;
import com.snail.sdk.core.util.ResUtil;

@SuppressLint("SetJavaScriptEnabled")
public class BaseWebFragment extends PayBaseFragment implements View.OnClickListener{

    private WebView webView;

    private View buttonBack;

    protected String url;

    /**
     * Host of the url loaded in onCreateView; isTrustedUrl keeps navigation inside the WebView
     * only for this host and the SMS page's host.
     */
    private String trustedHost;

    private static final int PAY_SUCCESS = 0;
    /**
     * Code passed to the page's OnSnailNetworkHallPay for every SDK result code other than 1;
     * PAY_SUCCESS is passed for 1.
     */
    private static final int PAY_FAILD = -2005;

    /**
     * Back-key mode set by the page through setTitleViewAction. 0 uses the default handling. 2
     * calls the page's OnTitleViewClick. 1 and any other value step back in the WebView history
     * first.
     */
    private int backType = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = SnailPayUtil.inflateView(inflater, container, ResUtil.getLayoutId("snailpay_center_webview"));
        if (view == null) {
            return null;
        }

        view.requestFocus();

        webView = ((WebView) view.findViewById(ResUtil.getViewId("snailpay_webview")));

        buttonBack = view.findViewById(ResUtil.getViewId("snailpay_button_back"));
        buttonBack.setOnClickListener(this);
        // The back button starts hidden, and nothing in this class makes it visible again.
        buttonBack.setVisibility(View.GONE);

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCacheMaxSize(8388608L);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);

        // Exposes the bridge to page scripts as window.AndroidInterface; only methods annotated
        // @JavascriptInterface are callable from the page.
        webView.addJavascriptInterface(new AndroidInterface(), "AndroidInterface");
        webSettings.setUserAgentString("FreeStoreAndroid");
        webView.setHorizontalScrollBarEnabled(true);

        webView.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // A url whose host fails isTrustedUrl is offered to other apps. This includes urls
                // with no host at all, such as tel: or mailto:. If no app can handle it the
                // exception is dropped, and returning true keeps the WebView on its current page.
                if (!isTrustedUrl(url)) {
                    try {
                        _mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                    return true;
                }
                // Remembers the latest in-WebView url. Loading it here and returning true keeps
                // the navigation inside this WebView.
                BaseWebFragment.this.url = url;
                if(url.equals(RechargeDataCache.getInstance().importParams.mobileSmsWebUrl)){
                    BaseWebFragment.this.fragmentCallActivity.setMyTitle("充值中心");
                }
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            public void onCloseWindow(WebView window) {
                // Runs when the page calls window.close(). It reports result code 1 to
                // PaymentListener and closes the host activity.
                PaymentListener.finishPayProcess(1);
                _mContext.finish();
                super.onCloseWindow(window);
            }
        });
        // Must be set before the first load so that later navigations can be compared. A null url
        // leaves it null, so only the SMS page's host can then match.
        trustedHost = this.url == null ? null : Uri.parse(this.url).getHost();
        webView.loadUrl(this.url);

        return view;
    }

    /**
     * Hosts are compared ignoring case, so hosts that differ only in letter case match. A null
     * target or a url without a host is never followed inside the WebView.
     */
    private boolean isTrustedUrl(String target) {
        String host = target == null ? null : Uri.parse(target).getHost();
        if (host == null) {
            return false;
        }
        if (host.equalsIgnoreCase(trustedHost)) {
            return true;
        }
        String smsUrl = RechargeDataCache.getInstance().importParams.mobileSmsWebUrl;
        return smsUrl != null && host.equalsIgnoreCase(Uri.parse(smsUrl).getHost());
    }

    @Override
    public void onClick(View v) {
        if (v.equals(this.buttonBack)) {
            // The native back button reports result code 2 before closing, while window.close
            // reports 1.
            PaymentListener.finishPayProcess(2);
            _mContext.finish();
        }
    }


    @Override
    public void onBack() {

        switch (backType) {
            // 默认返回键，不修改
            case 0:
                super.onBack();
                break;
            // 回退到上一层
            case 1:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else  {
                    super.onBack();
                }
                break;
            // 调用js自定义方法
            case 2:
                // Hands the back key entirely to the page script, so the WebView itself does not
                // navigate.
                webView.loadUrl("javascript:OnTitleViewClick()");
                break;
            // 默认回退键，不修改
            default:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    super.onBack();
                }
                break;
        }
    }

    /**
     * Also serves as the OnFinishListener for each payment it starts, so results flow back into
     * the same page.
     */
    final class AndroidInterface implements PaymentListener.OnFinishListener {

        public AndroidInterface() {
        }

        /**
         * WebView runs bridge methods on a background thread, not the UI thread. That is why login
         * and the callbacks into the page are posted to the UI thread.
         */
        @JavascriptInterface
        public void snailNetworkHallPay(String orderId, String productName, String ext1, String uid,
                        String platform, int platformId) {
            snailNetworkHallPay(_mContext, orderId, productName, ext1, uid, platform, platformId, this);
        }

        /**
         * Short form with no product, ext1 or uid, so it always goes through SnailPay.toPay.
         */
        @JavascriptInterface
        public void snailNetworkHallPay(String orderId, String platform, int platformId) {
            snailNetworkHallPay(_mContext, orderId, null, null, null, platform, platformId, this);
        }

        @JavascriptInterface
        public void login(){
        	_mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					PaymentCenterListener.loginProcess(_mContext, new LoginListener());
				}
			});
        }

        @JavascriptInterface
        public String getLoginInfo(){
        	return RechargeDataCache.getInstance().importParams.loginInfo;
        }

        @JavascriptInterface
        public void finish() {
            _mContext.finish();
        }

        @JavascriptInterface
        public void setTitleViewAction(int type) {
            // Takes effect on the next back press, as described at backType.
            backType = type;
        }

        @JavascriptInterface
        public void Log(String msg) {
            // Sets the activity title to the given text rather than writing a log entry.
            fragmentCallActivity.setMyTitle(msg);
        }

        @JavascriptInterface
        public void getUsePlatformId() {
            SnailPay.getOnUserPayPlatId(_mContext, new GetUserPayPlatIdListener() {

				@Override
				public void onSuccess(String platformIds) {
					// 回调js方法 OnGetUsePlatformId，传入平台id
					webView.post(new Runnable() {

						@Override
						public void run() {
							evaluateJavascript("javascript:OnGetUsePlatformId(\"" + platformIds + "\")");
						}
					});
				}

			});
        }

        public void snailNetworkHallPay(Context context, String orderId, String productName, String ext1, String uid,
                String platform, int platformId, PaymentListener.OnFinishListener onFinish) {
            // The confirm flow is used only when productName, ext1 and uid are all non-empty. If
            // any of them is null or empty, the call falls back to toPay with just the platform.
            if (!TextUtils.isEmpty(productName) && !TextUtils.isEmpty(ext1) && !TextUtils.isEmpty(uid)) {
                SnailPay.storeToPayByConfirm(_mContext, orderId, productName,
                        ext1, uid, platform, platformId, onFinish);
            } else {
                SnailPay.toPay(_mContext, platformId, platform, onFinish);
            }
        }

        @Override
        public void finishPayProcess(int resultCode) {
        	if (webView != null) {
        		// Example: resultCode 1 loads javascript:OnSnailNetworkHallPay(0), while 2 or any
        		// other code loads OnSnailNetworkHallPay(-2005). Nothing is sent when the view was
        		// never created.
        		int payCode = PAY_FAILD;
    			switch (resultCode) {
    			case 1:
    				payCode = PAY_SUCCESS;
    				break;
    			default:
    				break;
    			}
    			final int code = payCode;
    			webView.post(new Runnable() {

					@Override
					public void run() {
						webView.loadUrl("javascript:OnSnailNetworkHallPay(" + code + ")");
					}
				});
        	}
        }

        @SuppressLint("NewApi")
        public void evaluateJavascript(String js) {
            if (webView != null) {
                // WebView.evaluateJavascript exists from API 19; older devices run the script by
                // loading it as a javascript: url instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(js, null);
                } else {
                    webView.loadUrl(js);
                }
            }
        }
    }
}
