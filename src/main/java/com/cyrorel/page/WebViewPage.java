/*
 * Dialog page showing one web address in a WebView under a title bar, with the title and the
 * address both taken from the page arguments under TITLE and URL. The back button walks the
 * WebView's history before leaving the page, and the close button leaves at once.
 */
package com.cyrorel.page;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrorel.os.DialogPage;
import com.cyrorel.os.MyEngine;
import com.cyrorel.util.ResUtil;
import com.cyrorel.util.WebViewOption;

public class WebViewPage extends DialogPage implements View.OnClickListener {

    /**
     * Keys callers put in the page argument bundle to set the title and the address.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";

    private String pageTitle;
    private String pageUrl;

    private TextView titleView;
    private View backButton;
    private View closeButton;
    private WebView webView;

    @Override
    public int createLayoutId() {
        return ResUtil.getLayoutId("cyrorel_webview_activity");
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Takes the full display width, and the display height minus the top offset of the host
        // activity's content view. For example, a height of 1920 with the content top at 60 gives
        // 1860.
        int width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        int height = this.getContext().getResources().getDisplayMetrics().heightPixels;
        int statusHeight = MyEngine.getEngine().getActivity().getWindow().findViewById(android.R.id.content).getTop();
        return new ViewGroup.LayoutParams(width, height - statusHeight);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageTitle = getPageArgs().getString(TITLE);
        pageUrl = getPageArgs().getString(URL);
        titleView = (TextView) this.findViewById(ResUtil.getViewId("cyrorel_title_text"));
        titleView.setText(pageTitle);
        backButton = this.findViewById(ResUtil.getViewId("cyrorel_title_button_back"));
        backButton.setOnClickListener(this);
        closeButton = this.findViewById(ResUtil.getViewId("cyrorel_title_button_close"));
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(this);

        webView = (WebView) findViewById(ResUtil.getViewId("cyrorel_webview"));
        new WebViewOption(webView);
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(backButton)) {

            // Back first steps through the pages visited inside the WebView, and pops this page
            // only when there is no history left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getPageManager().backward();
            }
        } else if (view.equals(closeButton)) {
            getPageManager().backward();
        }
    }
}
