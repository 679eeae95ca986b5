/*
 * Shows a web page of terms in a WebView under a title bar with a back button. onCreate colours
 * the title bar and wires the back button first. It then configures the WebView settings and sets
 * its client before loading the fixed URL, so both are in effect for the first page load.
 */
package com.tortetro.mobilesdk.aas.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.tortetro.sdkcore.util.SnailUtil;

public class ProtocolActivity extends Activity {
    private WebView protocolWeb;
    /**
     * The only page this screen loads.
     */
    public static final String URL = "https://api.app.example/activity/treaty.html";
    private View backBtn;

    public static void actionStart(Context ctx) {
        Intent intent = new Intent(ctx, ProtocolActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Another name for actionStart.
     */
    public static void start(Context ctx) {
        actionStart(ctx);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(SnailUtil.getLayoutId(this, "snail_protocol_layout"));

        ((RelativeLayout) findViewById(SnailUtil.getResId(this, "part_1", "id")))
                .setBackgroundColor(getResources().getColor(
                        SnailUtil.getResId(this, "title_background", "color")));

        backBtn = findViewById(SnailUtil.getResId(this, "back_btn", "id"));
        backBtn.setOnClickListener(new ProtocolBackClickListener(this));

        protocolWeb = (WebView) findViewById(SnailUtil.getResId(this,
                "protocol_web", "id"));

        configureWebView();

        setWebViewClient();

        loadProtocolUrl();
    }

    private void setWebViewClient() {
        protocolWeb.setWebViewClient(new ProtocolWebViewClient(this));
    }

    /**
     * The lint warnings about newer APIs and enabled JavaScript are suppressed for this method
     * only.
     */
    @SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
    private void configureWebView() {
        protocolWeb.getSettings().setJavaScriptEnabled(true);
        protocolWeb.getSettings().setBuiltInZoomControls(false);
        protocolWeb.getSettings().setDomStorageEnabled(true);
        protocolWeb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The app cache is limited to 8 MB, which is 8,388,608 bytes.
        protocolWeb.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // 设置可以访问文件
        protocolWeb.getSettings().setAllowFileAccess(true);
        protocolWeb.getSettings().setAppCacheEnabled(true);
        protocolWeb.setHorizontalScrollBarEnabled(true);

    }

    private void loadProtocolUrl() {
        protocolWeb.loadUrl(URL);
    }
}
