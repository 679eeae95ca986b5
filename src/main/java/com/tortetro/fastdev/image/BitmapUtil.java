/*
 * Static helpers for decoding, compressing and writing bitmaps. getImageFromPath decodes a file
 * scaled down by an integer sample factor, then hands an ImageModel to compressImage.
 * compressImage lowers JPEG quality until the bytes fit a kilobyte limit, optionally writes them
 * through saveBitmap, and replaces the model's bitmap with the recompressed one. The other save
 * methods write a bitmap straight to a path at a fixed format and quality, logging or printing
 * failures instead of throwing.
 */
package com.tortetro.fastdev.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tortetro.fastdev.util.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /** A drawable resource as a bitmap, decoded at 16 bits a pixel to spare memory. */
    public static Bitmap readBitmap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    public static Bitmap readBitmapFromDisk(String path) {
        File file = new File(path);
        Bitmap bitmap = null;
        // A missing file gives null and the disk is left untouched.
        if (file.exists()) {
            try {
                bitmap = BitmapFactory.decodeFile(path);
            } catch (OutOfMemoryError e) {
                LogUtils.e(e.getMessage());
            }
            // A file that exists but cannot be decoded, or whose decode ran out of memory, is
            // deleted, and null is returned.
            if (bitmap == null) {
                file.delete();
            }
        }
        return bitmap;
    }

    public static void savePicToDisk(Bitmap bitmap, String path) {
        if (bitmap != null) {
            try {
                FileOutputStream out = new FileOutputStream(path);
                // Writes JPEG at quality 50 whatever the path's extension; an IOException is only
                // logged.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                LogUtils.e(e.getMessage());

            }
        }

    }
    public static void savePicNoCompress(Bitmap bitmap, String path) {
        if (bitmap != null) {
            try {
                FileOutputStream out = new FileOutputStream(path);
                // Same as savePicToDisk but at quality 90.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
            } catch (IOException e) {
                LogUtils.e(e.getMessage());
            }
        }

    }
    public static void saveMyBitmap(String imagePath, Bitmap mBitmap) {
        File f = new File(imagePath);
        try {
            //noinspection ResultOfMethodCallIgnored
            f.createNewFile();
        } catch (IOException ignored) {
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // PNG is lossless, so the encoder ignores the quality value of 100.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 获得压缩后符合要求的bitmap
     *
     * @param oldPath     原Bitmap路径
     * @param width       压缩到的长
     * @param height      压缩到的宽
     * @param imageSizeKb 压缩到的大小（默认200）
     * @param savePath    压缩后的新图片保存路径
     */
    public static ImageModel getImageFromPath(String oldPath, float width, float height, int imageSizeKb, String savePath, String fileType) {
        ImageModel imageModel = new ImageModel();
        imageModel.savePath = savePath;
        imageModel.oldPath = oldPath;
        imageModel.fileType = fileType;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels. For a file
        // that cannot be decoded they become -1, and the full decode below returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(oldPath, options);
        options.inJustDecodeBounds = false;
        // 原始分辨率
        int w = options.outWidth;
        int h = options.outHeight;
        int be = 1;
        // With no target size given, the width defaults to 1024.
        if (width <= 0f && height <= 0f) {
            width = 1024;
        }
        // Only exactly 0 means 200 KB; a negative limit is kept as it is.
        if (imageSizeKb == 0) {
            imageSizeKb = 200;//200kb
        }
        // Width wins when both sizes are set. Example: a 4000-pixel-wide image with width 1024
        // gives be = 3, and the decoder rounds a sample size down to a power of two, here 2.
        if (width > 0) {
            be = (int) (w / width);
        } else if (height > 0) {
            be = (int) (h / height);
        }
        LogUtils.d("imageUtil be is " + be);
        // A factor of 0 or 1, from an image already smaller than the target, decodes at full size.
        options.inSampleSize = be > 1 ? be : 1;
        imageModel.bitmap = BitmapFactory.decodeFile(oldPath, options);
        if (imageModel.bitmap == null) {
            return null;
        }

        return compressImage(imageModel, imageSizeKb);
    }

    /**
     * 图片压缩，压缩到不超过maxSize KB，若有savePath则保存到新文件
     */
    public static ImageModel compressImage(ImageModel imageModel, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        imageModel.bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Sizes use integer KB division, so 200 KB plus up to 1023 bytes still counts as 200.
        // Qualities tried are 100, 100, then 90 down to 0; the loop ends once the bytes fit or
        // after quality 0, so the result can still exceed maxSize.
        while (baos.toByteArray().length / 1024 > maxSize && options >= 0) {
            baos.reset();
            imageModel.bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        if (imageModel.savePath != null) {
            // The name is savePath plus the current time in milliseconds, and saveBitmap adds the
            // extension. A failed write falls back to the original path.
            imageModel.newPath = saveBitmap(imageModel.savePath + System.currentTimeMillis(), baos.toByteArray());
            if (imageModel.newPath == null) {
                imageModel.newPath = imageModel.oldPath;
            }
        }
        // The model's bitmap is replaced by a decode of the compressed bytes, so callers see the
        // quality loss; with a null savePath this is the only effect.
        imageModel.bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
        return imageModel;
    }

    /**
     * Writes raw bytes to filename plus .png and returns the absolute path. Any exception gives
     * null, including a filename with no parent directory, where getParentFile returns null.
     */
    public static String saveBitmap(String filename, byte[] bitmap) {
        String result;
        File file = new File(filename + ".png");
        try {
            if (!file.getParentFile().exists()) {
                boolean mkdirs = file.getParentFile().mkdirs();
            }
            // createNewFile returns false for an existing file, which the stream then overwrites.
            boolean newFile = file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(bitmap);
            fileOutputStream.flush();
            fileOutputStream.close();
            result = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Carries paths, file type and the current bitmap through getImageFromPath and compressImage.
     * Those helpers set the package-private fields directly, and setBitmap returns this for
     * chaining.
     */
    public static class ImageModel {
        String oldPath;
        String newPath;
        Bitmap bitmap;
        String bitmapStrBase64;
        String savePath;
        String fileType;

        public ImageModel() {

        }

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

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }
}
