/*
 * Shrinks images for storage or upload, saves and converts them, and fetches images over HTTP.
 * getImageFromPath reads only the file's bounds first, picks a subsampling factor from the
 * requested width or height, decodes the smaller bitmap, then hands it to compressImage.
 * compressImage lowers JPEG quality until the output fits the size budget, can write the bytes to
 * disk, and replaces the model's bitmap with one decoded from those bytes. ImageModel carries the
 * source path, save prefix, result path and bitmap through that chain; its fields are
 * package-visible so compressImage reads and writes them directly.
 */
package com.tortetro.cjg.sdklogin.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.tortetro.fastdev.util.LogUtils;
import com.tortetro.sdkcore.open.DownLoadPicListener;
import com.tortetro.sdkhttp.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

public class ImageUtils {

    private static String TAG = "ImageUtils";

    /**
     * 如果圖片大於targetKB，就降低JPEG質量重新壓縮
     *
     * @param imageModel 待壓縮的圖片
     * @param targetKB   目標大小（KB）
     * @return 壓縮後的圖片
     */
    public static ImageModel compressImage(ImageModel imageModel, int targetKB) {
        // The first encode at quality 100 is the size checked before the loop; if it already fits,
        // no recompression happens.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        imageModel.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // 循环判断壓縮後圖片是否大於targetKB,大于继续壓縮
        while (baos.toByteArray().length / 1024 > targetKB && options >= 0) {
            // The stream is cleared so each pass holds only the latest encoding, not all of them
            // appended.
            baos.reset();
            // 这里压缩options%，再讀取出來
            imageModel.bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // With no save prefix, newPath is left untouched, which is null for a fresh model.
        if (imageModel.savePath != null) {
            // The timestamp makes each saved file name differ from earlier ones under the same
            // prefix.
            imageModel.newPath = ImageUtils.saveBitmap(imageModel.savePath + System.currentTimeMillis(), baos.toByteArray());
            if (imageModel.newPath == null) {
                // When writing fails, newPath falls back to the source file so callers still get a
                // usable path.
                imageModel.newPath = imageModel.oldPath;
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The returned bitmap is rebuilt from the compressed bytes, so it shows the JPEG quality
        // loss.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        imageModel.bitmap = bitmap;
        return imageModel;
    }

    /**
     * 从路径读取圖片並進行等比例縮放：如果給定寬，根據寬等比例縮放；否則如果給定高，根據高進行等比例縮放；
     * 都未給定時按寬1024縮放。最後壓縮到targetKB以內
     *
     * @param path     圖片路径
     * @param width    目標寬
     * @param height   目標高
     * @param targetKB 目標大小（KB），0時為200
     * @param savePath 壓縮後保存路径前綴，可為null
     * @return 處理後的圖片，解碼失敗時為null
     */
    public static ImageModel getImageFromPath(String path, float width, float height, int targetKB,
                                              String savePath) {
        ImageModel imageModel = new ImageModel();
        imageModel.setSavePath(savePath);
        imageModel.setOldPath(path);

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so the
        // returned bitmap is unused.
        opts.inJustDecodeBounds = true;
        // 设置獲取視圖不分配記憶體空間。
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        // 計算縮放比例
        opts.inJustDecodeBounds = false;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int be = 1;
        // With neither target given, the width target defaults to 1024; a width target wins over a
        // height target.
        if (width <= 0 && height <= 0) {
            width = 1024;
        }
        // Only zero is replaced; a negative budget passes through to compressImage.
        if (targetKB == 0) {
            targetKB = 200;
        }
        if (width > 0) {
            // The factor truncates: a 4000 px wide image with width 1024 gives 3.9, so 3.
            be = (int) (w / width);
        } else if (height > 0) {
            be = (int) (h / height);
        }
        LogUtils.d("imageutil be is " + be);
        // An image smaller than the target yields 0, which is clamped to 1 so it decodes at full
        // size.
        if (be <= 0) {
            be = 1;
        }
        opts.inSampleSize = be;
        // 設置大小
        bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return null;
        }
        // 壓縮後返回
        return ImageUtils.compressImage(imageModel.setBitmap(bitmap), targetKB);
    }

    /**
     * bitmap转base64字符串
     *
     * @param bitmap 圖片
     * @return PNG格式的base64字符串
     */
    public static String getBitmapStrBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }

    public static Bitmap getBitmapFromBase64(String base64) {
        byte[] bitmapArray;
        bitmapArray = Base64.decode(base64, Base64.DEFAULT);
        // The result is whatever the decoder returns for the decoded bytes.
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }

    public static String saveBitmap(String bitName, byte[] buff) {
        // ".png" is always appended to the given name, whatever the bytes are.
        File file = new File(bitName + ".png");
        try {
            // Missing parent directories are created first so the file can be created.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(buff);
            fos.flush();
            fos.close();
            // Returns the absolute path on success; any exception is printed and gives null
            // instead.
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存圖片至手機cache目錄
     *
     * @param map      圖片
     * @param fileName 文件名
     * @param suffix   後綴，需包含jpg或png
     */
    public static boolean saveImageInCache(Activity activity, Bitmap map, String fileName,
                                           String suffix) {
        if (map == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(suffix)) {
            LogUtils.w("saveImageInCache==null params");
            return false;
        }
        Bitmap.CompressFormat compressFormat = null;
        // The "jpg" check comes first, so a suffix containing both strings is saved as JPEG.
        if (suffix.contains("jpg")) {
            compressFormat = Bitmap.CompressFormat.JPEG;
        } else if (suffix.contains("png")) {
            compressFormat = Bitmap.CompressFormat.PNG;
        }
        if (compressFormat == null) {
            LogUtils.w("saveImageInCache==null Bitmap.CompressFormat");
            return false;
        }
        // The suffix is appended as-is, so it must carry its own dot, such as ".png".
        File file = new File(activity.getCacheDir(), fileName + suffix);
        if (file.exists()) {
            // An old file of the same name is removed so the new image replaces it.
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            boolean saved = map.compress(compressFormat, 100, out);
            LogUtils.d("saveImageInCache==save img:" + fileName + " saved:" + saved);
            // The result is the compress outcome; the finally block still flushes and closes the
            // stream before returning.
            return saved;
        } catch (FileNotFoundException e) {
            LogUtils.w("saveImageInCache==FileNotFoundException");
            LogUtils.w(e);
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    LogUtils.w("saveImageInCache==IOException");
                    LogUtils.w(e);
                }
            }
        }
        return false;

    }

    public static void downloadPic(String url, final DownLoadPicListener listener) {
        // An empty URL returns without calling the listener.
        if (TextUtils.isEmpty(url)) {
            LogUtils.w("downloadPic===url is null");
            return;
        }
        AsyncHttpClient client = new AsyncHttpClient();
        LogUtils.d("downloadPic url: " + url);
        client.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                LogUtils.d("downloadPic onSucess ");
                // On success the listener gets the raw response bytes; nothing is decoded here.
                listener.result(responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                  Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                LogUtils.e("downloadPic failed");
                LogUtils.e(error.getMessage(), error);
                // On failure the listener gets the status code and the error message instead of
                // bytes.
                listener.result(statusCode, error.getMessage());
            }
        });
    }

    /**
     * Mutable holder passed through the load, compress and save chain; setBitmap returns this so
     * it can be chained into compressImage.
     */
    public static class ImageModel {

        String oldPath;
        String newPath;
        Bitmap bitmap;
        String savePath;
        String bitmapStrBase64;


        public String getOldPath() {
            return oldPath;
        }

        public void setOldPath(String oldPath) {
            this.oldPath = oldPath;
        }

        public String getNewPath() {
            return newPath;
        }

        public void setNewPath(String newPath) {
            this.newPath = newPath;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public ImageModel setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public String getSavePath() {
            return savePath;
        }

        public void setSavePath(String savePath) {
            this.savePath = savePath;
        }

        public String getBitmapStrBase64() {
            return bitmapStrBase64;
        }

        public void setBitmapStrBase64(String bitmapStrBase64) {
            this.bitmapStrBase64 = bitmapStrBase64;
        }

    }


}
