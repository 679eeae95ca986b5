/*
 * Exposes methods to the shop page's JavaScript under the name "OnlineShopInterface", given by the
 * fragment when it registers the bridge. WebView calls @JavascriptInterface methods on a
 * background thread, so UI work is posted with runOnUiThread. Results go back to the page through
 * loadUrl("javascript:…"), calling the page functions onconfirm and onalert with the flag the page
 * passed in. Other methods send app broadcasts, set the clipboard or title, or start
 * CommonWebViewActivity.
 */
package com.tortetro.cjg.onlineshop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.tortetro.cjg.HomeActivity;
import com.tortetro.cjg.R;
import com.tortetro.cjg.common.ui.CommonWebViewActivity;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.ComUtil;
import com.tortetro.cjg.util.CommonDialogHelper;

public class OnlineShopInterface {

    private Activity          mActivity;
    private WebView           mWebView;
    private TextView          mTitleView;

    public OnlineShopInterface(Activity activity, WebView wv) {
        mActivity = activity;
        mWebView = wv;
    }

    public void setTitleView(TextView v) {
        mTitleView = v;
    }

    /**
     * Shows a two-button dialog. OK calls onconfirm(flag,1) and Cancel calls onconfirm(flag,0);
     * for example, confirm("Buy?", 7) followed by OK runs javascript:onconfirm(7,1). If the dialog
     * is closed any other way, the page gets no callback.
     */
    @JavascriptInterface
    public void confirm(final String text, final int flag) {
        mActivity.runOnUiThread(new Runnable() {
            public void run() {
        final AlertDialog dialog;
        View mView = mActivity.getLayoutInflater().inflate(R.layout.dialog_two_button, null);
        dialog = new AlertDialog.Builder(mActivity).setView(mView).create();
        TextView mTvMessage = (TextView) mView.findViewById(R.id.message);
        mTvMessage.setText(text);

        Button mOK = (Button) mView.findViewById(R.id.btn_ok);
        mOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Click listeners already run on the UI thread, so this posted call runs at once.
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        mWebView.loadUrl("javascript:onconfirm(" + flag + ",1)");
                    }
                });
            }
        });

        Button mCancel = (Button) mView.findViewById(R.id.btn_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                mActivity.runOnUiThread(new Runnable() {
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
    /**
     * Only a true value has any effect: it sends CHANGE_NUM_ACTION with id 0 and then the
     * home-fragment refresh broadcast.
     */
    @JavascriptInterface
    public void freeLottery(boolean isFree) {
        if(isFree){
            Intent addIntent =new Intent("com.tortetro.cjg.CHANGE_NUM_ACTION");
            addIntent.putExtra("id", 0);

            mActivity.sendBroadcast(addIntent);
            mActivity.sendBroadcast(new Intent("com.tortetro.cjg.homefragment.sendbroadcast"));
        }

    }

    /**
     * On confirm, the page is told through onalert(flag), and a benefitbase broadcast is sent
     * through the application context.
     */
    @JavascriptInterface
    public void alert(String text, final int flag) {
        CommonDialogHelper dialogHelper = new CommonDialogHelper(mActivity);
        dialogHelper.setOnComfirmClickedListener(new CommonDialogHelper.ComfirmClickedLister() {
            @Override
            public void onClicked() {
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        mWebView.loadUrl("javascript:onalert(" + flag + ")");
                    }
                });
                GlobalVar.getInstance().sendBroadcast(new Intent("com.tortetro.cjg.benefitbase.sendbroadcast"));
            }
        });
        dialogHelper.showSingelButtonDialog(text, true);

    }

    @JavascriptInterface
    public void copy(String text) {
        // Replaces the current clipboard text with the page's text.
        ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
    }

    /**
     * Besides logging, the text becomes the action-bar title when a title view has been set.
     */
    @JavascriptInterface
    public void Log(final String text) {
        Log.d("OnlineShopInterface", text);
        if (mTitleView != null) {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    mTitleView.setText(text);
                }
            });
        }
    }


    @JavascriptInterface
    public void login(){
        ComUtil.userLogin(mActivity);
    }

    /**
     * Opens the URL in a new CommonWebViewActivity under the "webviewurl" extra.
     */
    @JavascriptInterface
    public void loadUrl(String url) {
        Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
        intent.putExtra("webviewurl", url);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void loadUrlInNewWindow(String url) {
        Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
        intent.putExtra("recommend_html", url);
        intent.putExtra("company_name", mActivity.getResources().getString(R.string.title_onlineshop));
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @JavascriptInterface
    public void setTitle(String text) {
    }

    @JavascriptInterface
    public void lock() {
        if (mActivity instanceof HomeActivity) {
            final HomeActivity mActivity = (HomeActivity) this.mActivity;
        }
    }

    @JavascriptInterface
    public void unlock() {
        if (mActivity instanceof HomeActivity) {
            final HomeActivity mActivity = (HomeActivity) this.mActivity;
        }
    }
}
