/*
 * Bridge object whose @JavascriptInterface methods let a page in a WebView drive the app. The page
 * can show dialogs that answer back through javascript: URLs, send app broadcasts, copy text, open
 * pages in CommonWebViewActivity, start APK downloads, check for installed packages and read
 * stored user values. JavaScript calls arrive on a background thread, so methods that touch views
 * move that work onto runOnUiThread. Dialog callbacks pass the caller's flag back so the page can
 * match each reply to its request.
 */
package com.tortetro.cjg.getbenefit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.model.AppInfo;
import com.tortetro.cjg.common.share.listener.ShareItemListener;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.common.widget.SharePopupWindow;
import com.tortetro.cjg.download.DownloadHelper;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.CommonDialogHelper;
import com.tortetro.cjg.util.LogUtils;
import com.tortetro.cjg.util.SharedPreferencesHelper;

public class AndroidInterface {
    private Activity mActivity;
    private WebView mWebView;
    /**
     * This is replaced by a new popup on each activation call.
     */
    private SharePopupWindow menuWindow;
    /**
     * This is optional and set through setTitleView; Log updates it only when it is non-null.
     */
    private TextView mTitleView;

    public AndroidInterface(Activity context, WebView webView,
                            SharePopupWindow menuWindow) {
        this.mActivity = context;
        this.mWebView = webView;
        this.menuWindow = menuWindow;
    }

    public void setTitleView(TextView view) {
        this.mTitleView = view;
    }

    @JavascriptInterface
    public void confirm(final String text, final int flag) {
        LogUtils.i("AndroidInterface", "confirm : text = " + text
                + " flag = " + flag);
        // The dialog is inflated and shown on the UI thread because this method is entered from
        // the JavaScript thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        final View mView = mActivity.getLayoutInflater().inflate(
                R.layout.dialog_two_button, null);
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).setView(
                mView).create();

        TextView mTvMessage = (TextView) mView.findViewById(R.id.message);
        mTvMessage.setText(text);

        Button mOK = (Button) mView.findViewById(R.id.btn_ok);
        mOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // OK replies with 1 and Cancel with 0; for example, flag 5 loads
                        // "javascript:onconfirm(5,1)" into the page.
                        mWebView.loadUrl("javascript:onconfirm(" + flag + ",1)");
                    }
                });
            }
        });

        Button mCancel = (Button) mView.findViewById(R.id.btn_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:onconfirm(" + flag + ",0)");
                    }
                });
            }
        });
        dialog.show();
            }
        });
    }

    @JavascriptInterface
    public void freeLottery(boolean free) {
        // When free is true, two broadcasts go out: the change-number action with id 0, then the
        // home fragment action; false sends nothing.
        if (free) {
            Intent addIntent = new Intent(
                    "com.tortetro.cjg.CHANGE_NUM_ACTION");
            addIntent.putExtra("id", 0);
            mActivity.sendBroadcast(addIntent);

            mActivity.sendBroadcast(new Intent(
                    "com.tortetro.cjg.homefragment.sendbroadcast"));
        }
    }

    @JavascriptInterface
    public void refreshOnlineShop() {
        mActivity.sendBroadcast(new Intent(
                "com.tortetro.cjg.onlineshop.sendbroadcast"));
    }

    @JavascriptInterface
    public void alert(String text, final int flag) {
        LogUtils.i("AndroidInterface", "alert : text = " + text
                + " flag = " + flag);
        CommonDialogHelper helper = new CommonDialogHelper(mActivity);
        // On confirm, the page's onalert gets the caller's flag, and the benefit-base broadcast is
        // sent through the application object.
        helper.setOnComfirmClickedListener(new CommonDialogHelper.ComfirmClickedLister() {

            @Override
            public void onClicked() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.loadUrl("javascript:onalert(" + flag + ")");
                    }
                });
                GlobalVar.getInstance().sendBroadcast(
                        new Intent("com.tortetro.cjg.benefitbase.sendbroadcast"));
            }
        });
        helper.showSingelButtonDialog(text, true);
    }

    @JavascriptInterface
    public void copy(String text) {
        ClipboardManager cmb = (ClipboardManager) mActivity
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
    }

    @JavascriptInterface
    public void setTitle(String text) {
    }

    @JavascriptInterface
    public void Log(final String text) {
        Log.d("AndroidInterface", text);
        // Besides logging, the text becomes the title on the UI thread, but only when a title view
        // was given.
        if (mTitleView != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTitleView.setText(text);
                }
            });
        }
    }

    @JavascriptInterface
    public void activation(String text, String token) {
        // The share listener gets the page's text, the token and the logo bitmap, and the new
        // popup is handed back to it before being shown centred over the window's decor view.
        ShareItemListener itemsOnClick = new ShareItemListener(mActivity, text,
                token, BitmapFactory.decodeResource(mActivity.getResources(),
                R.drawable.logo));
        menuWindow = new SharePopupWindow(mActivity, itemsOnClick);
        itemsOnClick.setPopupWindow(menuWindow);
        // 显示窗口
        if (menuWindow != null) {
            View decorView = mActivity.getWindow().getDecorView();
            menuWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置

        }
    }

    @JavascriptInterface
    public void login() {
        ComUtil.userLogin(mActivity);
    }

    @JavascriptInterface
    public void loadUrl(String url) {
        // This passes the address as "webviewurl", while loadUrlInNewWindow uses "recommend_html"
        // plus a title string and a custom transition.
        Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
        intent.putExtra("webviewurl", url);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void loadUrlInNewWindow(String url) {
        Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
        intent.putExtra("recommend_html", url);
        intent.putExtra("company_name",
                mActivity.getResources().getString(R.string.title_onlineshop));
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.activity_in,
                R.anim.activity_out);
    }

    @JavascriptInterface
    public void lock() {
        if (mActivity instanceof HomeActivity) {
            HomeActivity act = (HomeActivity) mActivity;
        }
    }

    @JavascriptInterface
    public void unlock() {
        if (mActivity instanceof HomeActivity) {
            HomeActivity act = (HomeActivity) mActivity;
        }
    }

    @JavascriptInterface
    public void downloadApk(String apkUrl, String appLabel, String pkgName,
                            String iconUrl, String appVersionCode, String appId,
                            String appVersionName, String md5, String apkSize) {
        AppInfo info = new AppInfo();

        info.setApkUrl(apkUrl);
        info.setAppLabel(appLabel);
        info.setPkgName(pkgName);
        info.setIconUrl(iconUrl);
        // Version code, app id and size are parsed with Integer.parseInt, so a non-numeric string
        // from the page throws NumberFormatException before any download starts.
        info.setAppVersionCode(Integer.parseInt(appVersionCode));
        info.setAppId(Integer.parseInt(appId));
        info.setAppVersion(appVersionName);
        info.setMD5(md5);
        info.setApkSize(Integer.parseInt(apkSize));

        // The download is started with the application object rather than the activity.
        DownloadHelper
                .startDownload(GlobalVar.getInstance(), info, false);
    }

    @JavascriptInterface
    public boolean checkApkIsInstall(String pkgName) {
        // Check if the package exists
        try {
            GlobalVar.getInstance()
                    .getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A package that the package manager does not know gives false; any package info found
            // gives true.
            return false;
        }

        return true;
    }

    @JavascriptInterface
    public String getUserInfo() {
        SharedPreferencesHelper sph = new SharedPreferencesHelper();
        // Missing keys read as empty strings, so the result still has three parts separated by
        // '|'.
        String u_d = sph.getValue("u_d", "");
        String s_i = sph.getValue("s_i", "");
        return "36|" + u_d + "|" + s_i;
    }
}
