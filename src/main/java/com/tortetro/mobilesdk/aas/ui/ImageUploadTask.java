package com.tortetro.mobilesdk.aas.ui;

import android.os.AsyncTask;

import com.tortetro.cjg.sdklogin.tool.ImageUtils;

/**
 * Makes the image at the given path ready for the upload page: scaled to the size the page asked
 * for and saved under the screen's cache folder, then handed to the page (addChooseImage; null
 * when the file is no image).
 */
final class ImageUploadTask extends AsyncTask<String, Void, ImageUtils.ImageModel> {
    private final WebUploadActivity activity;

    ImageUploadTask(WebUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ImageUtils.ImageModel doInBackground(String... paths) {
        return ImageUtils.getImageFromPath(paths[0], activity.width, activity.height, activity.maxSize,
                activity.cacheDir);
    }

    @Override
    protected void onPostExecute(ImageUtils.ImageModel model) {
        activity.addChooseImage(model);
    }
}
