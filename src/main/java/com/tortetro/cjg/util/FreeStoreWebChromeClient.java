/*
 * Connects a WebView to its hosting fragment. Load progress and the page title go to the given
 * views. When a page asks for a file, an image chooser or video recorder is started through the
 * fragment. onShowFileChooser stores the page's callback, and the fragment must later pass the
 * activity result to onFileChooseOver, which answers that callback once and clears the stored
 * state. The callback and the camera file are single fields, so only one request can be pending at
 * a time.
 */
package com.tortetro.cjg.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;

public class FreeStoreWebChromeClient extends WebChromeClient {

    ProgressBar mProgressBar;
    TextView titleView;

    public FreeStoreWebChromeClient(Fragment fragment, ProgressBar progressBar, TextView titleView) {
        mProgressBar = progressBar;
        this.titleView = titleView;
        this.fragment = fragment;
    }

    /**
     * Leaves titleView null, so onReceivedTitle ignores titles for this instance.
     */
    public FreeStoreWebChromeClient(Fragment fragment, ProgressBar progressBar) {
        mProgressBar = progressBar;
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Shows a hidden bar again when a new load starts; for example, progress 30 after a
        // finished load makes it visible, and 100 with the default max of 100 hides it.
        if (newProgress < 100 && mProgressBar.getVisibility() == ProgressBar.GONE) {
            mProgressBar.setVisibility(ProgressBar.VISIBLE);
        }
        mProgressBar.setProgress(newProgress);
        if (newProgress == mProgressBar.getMax()) {
            mProgressBar.setVisibility(ProgressBar.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        String[] contentTypes = fileChooserParams.getAcceptTypes();
        // Only the first accept type is checked; an empty list or any non-video first type falls
        // back to the image chooser.
        boolean isVideo = contentTypes.length != 0 && contentTypes[0].contains("video");
        if (isVideo) {
            recordVideo();
        } else {
            showPhotoChooser();
        }
        uploadMessage = filePathCallback;
        // Returning true tells the WebView that the app handles the request, so the callback must
        // later be answered through onFileChooseOver.
        return true;
    }

    /**
     * The fragment uses these request codes to tell which launch a result belongs to.
     */
    public static int WEB_VIEW_REQUEST_TAKE_PICTURE = 88;
    public static int WEB_VIEW_REQUEST_TAKE_VIDEO = 87;
    ValueCallback uploadMessage;
    Fragment fragment;
    Uri cameraImageUri;

    public void onFileChooseOver(int resultCode, Intent data) {
        if (uploadMessage == null)
            return;

        // parseResult gives null for a result other than RESULT_OK, and that null is delivered, so
        // the page sees a cancelled pick.
        Uri[] result = FileChooserParams.parseResult(resultCode, data);
        // The camera writes to its output file and may return no data, so that file is used.
        if (result == null && resultCode == Activity.RESULT_OK && cameraImageUri != null) {
            result = new Uri[]{cameraImageUri};
        }
        uploadMessage.onReceiveValue(result);
        // Cleared after delivery, so a later stray result returns early at the null check above.
        uploadMessage = null;
        cameraImageUri = null;
    }

    private void showPhotoChooser() {
        Intent pickIntent = new Intent("android.intent.action.PICK");
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The name comes from the thread's CPU time, so 5231 ms gives 5231.jpg in the external
        // storage root; the URI is kept so a camera result without data can still be returned.
        Uri uriImageFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg"));
        Intent captureIntent = new Intent();
        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriImageFile);
        cameraImageUri = uriImageFile;
        Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
        chooserIntent.putExtra("android.intent.extra.TITLE", "免商店");
        chooserIntent.putExtra("android.intent.extra.INTENT", pickIntent);
        // Offers the camera capture as an extra target next to the gallery pick apps.
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{captureIntent});
        fragment.startActivityForResult(chooserIntent, WEB_VIEW_REQUEST_TAKE_PICTURE);
    }

    private void recordVideo() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        fragment.startActivityForResult(intent, WEB_VIEW_REQUEST_TAKE_VIDEO);
    }

}
