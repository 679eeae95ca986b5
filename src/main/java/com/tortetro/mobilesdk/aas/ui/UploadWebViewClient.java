package com.tortetro.mobilesdk.aas.ui;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Links in the upload page open in the same view. The chosen images are handed to the page as
 * http://localhost followed by their file path (OnImageChooser); those addresses are answered
 * from the files.
 */
final class UploadWebViewClient extends WebViewClient {
    private static final String LOCAL_URL = "http://localhost";
    private final WebUploadActivity activity;

    UploadWebViewClient(WebUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (url != null && url.startsWith(LOCAL_URL)) {
            String path = url.substring(LOCAL_URL.length());
            if (activity.imagePaths.contains(path)) {
                try {
                    // ImageUtils writes the scaled image as JPEG data.
                    return new WebResourceResponse("image/jpeg", null, new FileInputStream(path));
                } catch (FileNotFoundException e) {
                    return null;
                }
            }
        }
        return super.shouldInterceptRequest(view, url);
    }
}
