/*
 * Hosts an H5 game in a WebView. newIntent packs the app id, game URL, icon URL and name,
 * handleIntent reads them back, and initView sets up the loading and retry states, schedules the
 * floating button one second later and starts the icon download. loadData posts the app id to the
 * H5 login endpoint; on success it stores the returned client info in GlobalVar, where
 * H5GameServerUtil.buy reads it, then configures the WebView and loads the game URL with the
 * identity values appended. The floating button opens a user dialog or a login, and onDestroy
 * tears down the bridge, records the exit, tells the page to log out and removes the button.
 */
package com.tortetro.cjg.h5game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.tortetro.cjg.BaseFSActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.inter.FreeStoreInterface;
import com.tortetro.cjg.detail.DetailActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.h5game.listener.FloatViewEvent;
import com.tortetro.cjg.h5game.model.H5GameLoginModel;
import com.tortetro.cjg.h5game.ui.DialogSnailUser;
import com.tortetro.cjg.h5game.ui.FloatView;
import com.tortetro.cjg.network.FSRequestHelper;
import com.tortetro.cjg.network.IFSResponse;
import com.tortetro.cjg.util.AccountUtil;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.IdentityHelper;
import com.tortetro.cjg.util.JsonUrl;
import com.tortetro.cjg.util.LoginSDKUtil;
import com.tortetro.cjg.util.StaticsUtils;
import com.tortetro.cjg.util.ToastUtils;
import com.tortetro.fastdev.image.BitmapManager;
import com.tortetro.fastdev.util.LogUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import third.com.zhy.base.loadandretry.LoadingAndRetryManager;
import third.com.zhy.base.loadandretry.OnLoadingAndRetryListener;

public class H5GameWebViewActivity extends BaseFSActivity implements FloatViewEvent {

    /**
     * The same key string "id" is used again for the shortcut intent that addShortcut sends to
     * DetailActivity.
     */
    private static final String INTENT_EXTRA_PARAM_APPID = "id";

    private static final String INTENT_EXTRA_PARAM_URL = "webview_url";

    protected LoadingAndRetryManager mLoadingAndRetryManager;

    WebView mWebView;

    FrameLayout rootView;

    private FloatView floatView;

    private FreeStoreInterface androidCallback;

    /**
     * Stays null until the icon download returns a bitmap; addShortcut sends whatever value it
     * holds at that moment.
     */
    private Bitmap icon;
    private String iconUrl;
    private String appName;
    private int appId;
    /**
     * Plain game URL from the intent; setupView appends the login query only to the copy it loads,
     * so this field remains the host reference used in shouldOverrideUrlLoading.
     */
    private String url;

    private DialogSnailUser dialogSnailUser;

    public static Intent newIntent(Context context, int appId, String url, String iconUrl, String appName) {
        Intent intent = new Intent(context, H5GameWebViewActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_APPID, appId);
        intent.putExtra(INTENT_EXTRA_PARAM_URL, url);
        intent.putExtra("key_app_icon_url", iconUrl);
        intent.putExtra("key_app_name", appName);
        return intent;
    }

    /**
     * 处理启动参数
     */
    @Override
    protected void handleIntent() {
        // A missing extra leaves appId at 0, which is then sent to the login endpoint as is.
        appId = getIntent().getIntExtra(INTENT_EXTRA_PARAM_APPID, 0);
        url = getIntent().getStringExtra(INTENT_EXTRA_PARAM_URL);
        iconUrl = getIntent().getStringExtra("key_app_icon_url");
        appName = getIntent().getStringExtra("key_app_name");
    }

    /**
     * 初始化View并设置监听
     */
    @Override
    protected void initView() {
        setWindowFullScreen();
        // The retry listener reloads only when the view it is given is null; for a non-null view
        // it does nothing.
        mLoadingAndRetryManager = new LoadingAndRetryManager(rootView, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                if (retryView == null) {
                    loadData();
                }
            }
        });

        // 延迟创建悬浮窗
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                createFloatView(H5GameWebViewActivity.this, true);
            }
        }, 1000);

        // Download errors are ignored, and a response without a bitmap keeps the previous value.
        loadIcon();
    }

    private void loadIcon() {
        BitmapManager.showImg(iconUrl, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    icon = response.getBitmap();
                }
            }
        });
    }

    /**
     * Called only from a successful login response. For base url U and values 12, abc and 7 it
     * loads U?nFAppId=12&cFIdentity=abc&nFUserId=7, with the values concatenated without encoding.
     */
    private void setupView(int nFAppId, String cFIdentity, String nFUserId) {
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the game's own host stays in this view, which holds the store's bridge;
                // other sites open in the browser.
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(H5GameWebViewActivity.this.url).getHost())) {
                    view.loadUrl(url);
                } else {
                    ComUtil.openInBrowser(H5GameWebViewActivity.this, url);
                }
                // Returning true stops the WebView's own handling, so a same-host page loads only
                // through the explicit loadUrl above.
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient());

        // Kept in a field so onDestroy can call cleanUp on the same bridge object.
        androidCallback = new FreeStoreInterface(H5GameWebViewActivity.this, mWebView);
        // The page reaches the bridge under the JavaScript name "FreeStoreInterface", the simple
        // class name.
        settingWebView(url + "?nFAppId=" + nFAppId + "&cFIdentity=" + cFIdentity + "&nFUserId=" + nFUserId, androidCallback, FreeStoreInterface.class.getSimpleName());
    }

    /**
     * The JavaScript interface is registered before loadUrl so the page can use it from its first
     * load.
     */
    protected void settingWebView(String url, Object jsInterface, String name) {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 缓存file路径
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSupportZoom(true);

        webSettings.setBuiltInZoomControls(true);
        // setDisplayZoomControls exists from Honeycomb on; it hides the on-screen zoom buttons
        // while pinch zoom from the line above stays on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        //定制UserAgent
        String oldUserAgent = webSettings.getUserAgentString();
        // Appends "FreeStoreAndroid", the app version and the GlobalVar agent text directly after
        // the default user agent string, which the server can use to recognise this client.
        oldUserAgent = oldUserAgent + "FreeStoreAndroid " + ComUtil.getSelfVersionName() + " " + GlobalVar.getInstance().getUserAgent(GlobalVar.getContext());
        webSettings.setUserAgentString(oldUserAgent);
        mWebView.addJavascriptInterface(jsInterface, name);
        LogUtils.d("url============" + url);

        mWebView.loadUrl(url);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.webview_h5_fragment_layout;
    }


    @Override
    protected void loadData() {
        LogUtils.d(LoginSDKUtil.isLogined() + "\n"
                + IdentityHelper.getUid(GlobalVar.getContext()) + "\n"
                + IdentityHelper.getIdentity(GlobalVar.getContext()) + "\n"
                + IdentityHelper.getAppId());

        // Each failure path below switches to the error state, from which the retry listener can
        // call loadData again.
        showLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("nFAppId", String.valueOf(appId));
        FSRequestHelper.newPostRequest(JsonUrl.getJsonUrl().URL_H5_GAME_LOGIN, "", H5GameLoginModel.class, new IFSResponse<H5GameLoginModel>() {
            @Override
            public void onNetWorkError() {
                showError();
            }

            @Override
            public void onServerError() {
                showError();
            }

            @Override
            public void onSuccess(H5GameLoginModel response) {
                // A null response or a null item is treated the same as a failed request.
                if (response != null && response.getItem() != null) {
                    // Client info is stored before the page loads, so any buy started from the
                    // game can send it.
                    GlobalVar.getInstance().setH5GameClientInfo(response.getItem().toJsonString());
                    setupView(response.getItem().getNFAppId(), response.getItem().getCFIdentity(), response.getItem().getNFUserId());
                    StaticsUtils.h5GameLogEnter(GlobalVar.getContext(), String.valueOf(appId));
                    showContent();
                } else {
                    showError();
                }
            }

            @Override
            public void onException(H5GameLoginModel response) {
                showError();
            }
        }, params);
    }


    /**
     * These helpers check for null because mLoadingAndRetryManager is created in initView; calls
     * made before then are dropped.
     */
    protected void showEmpty() {
        if (null != mLoadingAndRetryManager) {
            mLoadingAndRetryManager.showEmpty();
        }
    }

    protected void showError() {
        if (null != mLoadingAndRetryManager) {
            mLoadingAndRetryManager.showError();
        }
    }

    protected void showLoading() {
        if (null != mLoadingAndRetryManager) {
            mLoadingAndRetryManager.showLoading();
        }
    }

    protected void showContent() {
        if (null != mLoadingAndRetryManager) {
            mLoadingAndRetryManager.showContent();
        }
    }

    @Override
    protected void onDestroy() {
        if (androidCallback != null) {
            androidCallback.cleanUp();
        }
        StaticsUtils.h5GameLogOut(GlobalVar.getContext(), String.valueOf(appId));
        // Runs while mWebView is still set, before super.onDestroy, so the page receives its
        // logout call.
        evaluateJavascript("javascript:onH5Gamelogout()");
        destroyFloatView(this);
        super.onDestroy();
    }

    public void createFloatView(Activity activity, boolean show) {
        createFloatView(activity, show, -1);
    }

    public void createFloatView(Activity activity, boolean show, float Y) {
        // The new view gets this activity only through a WeakReference; show then sets its
        // visibility right away.
        floatView = new FloatView(activity, Y, new WeakReference<H5GameWebViewActivity>(this));
        showFloatView(show);
    }

    public void showFloatView(boolean show) {
        if (floatView != null) {
            floatView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void destroyFloatView(Activity activity) {
        // floatView is still null if the activity closes before the one-second delayed creation,
        // and then nothing is removed.
        if (floatView != null) {
            floatView.destory();
        }
    }

    @Override
    public void onFloatViewClick() {
        // Three outcomes: logged in with user info shows the user dialog, logged in without it
        // shows a toast, and logged out starts login.
        if (LoginSDKUtil.isLogined()) {
            if (GlobalVar.getInstance().getUsrInfo() != null) {
                dialogSnailUser = new DialogSnailUser(this);
                dialogSnailUser.show();
            } else {
                ToastUtils.showMsg(this, R.string.personal_info_running);
            }
        } else {
            AccountUtil.userLogin(this);
        }
    }

    public void evaluateJavascript(String js) {
        if (mWebView != null) {
            // evaluateJavascript exists from KitKat on; older versions run the script as a URL, so
            // js must carry the "javascript:" prefix on both paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mWebView.evaluateJavascript(js, null);
            } else {
                mWebView.loadUrl(js);
            }
        }
    }

    public void addShortcut() {
        // The shortcut opens DetailActivity for this app id, not this activity, through the
        // launcher's install-shortcut broadcast.
        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // 快捷方式名称
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
        shortcut.putExtra("duplicate", false); // 不允许重复创建

        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.putExtra("id", appId);
        shortcutIntent.setClassName(getPackageName(), DetailActivity.class.getName());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);

        // 快捷方式的图标
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        sendBroadcast(shortcut);
        ToastUtils.showMsg(this, R.string.h5_game_save_to_desktop_tip);
    }
}
