package com.tortetro.mobilesdk.aas.ui;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.JavascriptInterface;

/**
 * "AndroidInterface" object of the upload page. The page picks an image (scaled to its limits and
 * handed back through OnImageChooser), opens a page of its own that refreshes it when that page
 * ends with success, and ends itself.
 */
final class UploadJavascriptInterface {
    private final WebUploadActivity activity;

    UploadJavascriptInterface(WebUploadActivity activity) {
        this.activity = activity;
    }

    /** Picks an image from the gallery; it is scaled to width × height and kept under maxSize KB. */
    @JavascriptInterface
    public void chooseImage(final int width, final int height, final int maxSize) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setImageSize(width, height, maxSize);
                activity.startChooseImage();
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                activity.getActivity().startActivityForResult(pick, activity.requestCodeChooseImage);
            }
        });
    }

    /** Opens the url in an upload page of its own; this page reloads when that one ends with success. */
    @JavascriptInterface
    public void openPage(final String url) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.getActivity().startActivityForResult(WebUploadActivity.newIntent(activity, url),
                        activity.requestCodeRefresh);
            }
        });
    }

    /** Ends the page; success lets the page that opened it reload. */
    @JavascriptInterface
    public void close(final boolean success) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                activity.finish();
            }
        });
    }
}
