/*
 * Shows the URL from the "url" extra in a full-screen WebView with a JavaScript bridge, for pages
 * that let the user attach images. When the user is logged in, session cookies for the URL's
 * scheme and host are set before the page loads. Chooser results under requestCodeChooseImage are
 * turned into a file path and handed to ImageUploadTask. Images accepted through addChooseImage
 * are reported back to the page as OnImageChooser(index, url), and any failure as
 * OnImageChooser(-1,''). A refresh result reloads the page, and the image cache directory is
 * deleted recursively in onDestroy.
 */
package com.tortetro.mobilesdk.aas.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tortetro.sdkcore.aas.logic.LoginDispatcher;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.util.FileUtils;
import com.tortetro.cjg.sdklogin.tool.ImageUtils;
import com.tortetro.sdkcore.util.SnailUtil;

import java.io.File;
import java.util.ArrayList;

public class WebUploadActivity extends Activity {

    /**
     * Extra key read in onCreate; newIntent and actionStart both write it.
     */
    public static final String EXTRA_URL = "url";

    protected LoginDispatcher mDispatcher;
    WebView webView;

    private final String localUrl = "http://localhost";
    private String url = "";

    /**
     * These request codes tell onActivityResult which flow a result belongs to.
     */
    final int requestCodeChooseImage = 10;
    final int requestCodeRefresh = 11;

    /**
     * Paths of accepted images; the index reported to the page is the position in this list.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Builds the launch intent without starting it, for callers that start it themselves, for
     * example for a result.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebUploadActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, WebUploadActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            url = getIntent().getStringExtra(EXTRA_URL);
        }
        // A missing or empty URL finishes the activity. The else branch keeps the rest from
        // running, and cacheDir stays null, so onDestroy deletes nothing.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDispatcher = LoginDispatcher.getInstance();
            // Cookies are only set for a logged-in user, and before loadUrl so the first request
            // carries them.
            if (mDispatcher.isLogin()) {
                syncCookies(this, url);
            }

            // Per-activity image cache under the app cache directory; onDestroy deletes it.
            cacheDir = getCacheDir().toString() + "/snailsdkimage/";

            webView = new WebView(this);
            setContentView(webView);
            configureWebView();
            webView.loadUrl(url);
        }
    }

    @SuppressLint("NewApi")
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);//设置缓冲大小为8M
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        webView.setHorizontalScrollBarEnabled(true);
        // The bridge and the client both get this activity, which is how page calls reach the
        // image and refresh handling.
        webView.addJavascriptInterface(new UploadJavascriptInterface(this), "AndroidInterface");

        String userAgent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(userAgent + " FreeStoreAndroid");
        webView.setWebViewClient(new UploadWebViewClient(this));
    }

    /**
     * Looks up a view by its resource name through SnailUtil instead of a compile-time id.
     */
    protected View findViewById(String name) {
        return findViewById(getId(name));
    }

    protected int getId(String name) {
        return SnailUtil.getResId(this, name, "id");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancellation, missing data, an unresolved path or an exception all fall through to the
        // -1 callback, so the page always gets an answer. Success returns early after handing the
        // path to ImageUploadTask.
        if (requestCode == requestCodeChooseImage) {
            Uri selectedImage = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                selectedImage = intent.getData();
            }

            if (selectedImage != null) {
                try {
                    String path = FileUtils.getPath(this, selectedImage);
                    if (path != null) {
                        new ImageUploadTask(this).execute(path);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            evaluateJavascript("javascript:OnImageChooser(-1,'')");
        } else if (requestCode == requestCodeRefresh && resultCode == Activity.RESULT_OK) {
            if (webView != null) {
                webView.reload();
            }
        }
    }

    /**
     * The reported index is the list size minus one after adding, so the first image is 0 and the
     * second is 1. A null model or empty path reports -1 and adds nothing.
     */
    public void addChooseImage(ImageUtils.ImageModel model) {
        if (model != null && !TextUtils.isEmpty(model.getNewPath())) {
            imagePaths.add(model.getNewPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // On API 11 and above, the page gets the localhost-prefixed path; older versions
                // get the index with an empty URL.
                evaluateJavascript("javascript:OnImageChooser(" + (imagePaths.size() - 1) + ",'" + localUrl + model.getNewPath() + "')");
            } else {
                evaluateJavascript("javascript:OnImageChooser(" + (imagePaths.size() - 1) + ",'')");
            }
        } else {
            evaluateJavascript("javascript:OnImageChooser(-1,'')");
        }
    }

    public void startChooseImage() {
    }

    int width;
    int height;
    int maxSize;

    /**
     * Width and height are always overwritten, but maxSize only changes when positive, so 0 or a
     * negative value keeps the previous limit (initially 0).
     */
    final void setImageSize(int width, int height, int maxSize) {
        this.width = width;
        this.height = height;
        if (maxSize > 0) {
            this.maxSize = maxSize;
        }
    }

    final Activity getActivity() {
        return this;
    }

    String cacheDir;

    @Override
    protected void onDestroy() {
        if (cacheDir != null) {
            File dir = new File(cacheDir);
            if (dir.exists()) {
                deleteFile(dir);
            }
        }
        super.onDestroy();
    }

    /**
     * Deletes depth-first, because File.delete does not remove a non-empty directory. Failures are
     * ignored.
     */
    public void deleteFile(File file) {
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (File file1 : files) {
                    deleteFile(file1);
                }
                file.delete();

            } else {
                file.delete();
            }
        }
    }

    /**
     * 在 Android 4.4 及以上通过 webView.evaluateJavascript() 执行 JavaScript<br>
     * 其他情况用 loadUrl 来调用 JavaScript
     */
    @SuppressLint("NewApi")
    public void evaluateJavascript(final String code) {
        // Does nothing when no WebView exists, for example after an empty URL finished the
        // activity.
        if (webView != null) {
            // On API 19 and above, the code runs with no result callback. Older versions go
            // through loadUrl, which is why callers pass a "javascript:" prefix.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(code, null);
            } else {
                webView.loadUrl(code);
            }
        }
    }

    /**
     * Sets the user id, session id and app id as cookies on the URL's scheme and host from
     * getDomain, then flushes them with sync.
     */
    final void syncCookies(Context context, String url) {
        // 刷新cookie
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        SnailData snailData = SnailData.getInstance();
        cookieManager.setCookie(getDomain(url),
                "nUserId=" + snailData.getLoginUin(getActivity()));
        cookieManager.setCookie(getDomain(url), "cIdentity=" + snailData.getSessionId(getActivity()));
        cookieManager.setCookie(getDomain(url), "nAppId=" + snailData.getAppId());
        CookieSyncManager.getInstance().sync();
    }

    public static String getDomain(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        // When a '/' is followed by another '/', i is advanced past the pair. A '/' that is the
        // last character matches neither branch.
        for (int i = 0; i < url.length(); i++) {
            if (url.charAt(i) == '/') {
                if (i < url.length() - 1 && url.charAt(i + 1) != '/') {
                    return url.substring(0, i);
                } else if (i < url.length() - 1 && url.charAt(i + 1) == '/') {
                    // 跳过 "//"
                    i++;
                }
            }
        }
        return url;
    }
}
