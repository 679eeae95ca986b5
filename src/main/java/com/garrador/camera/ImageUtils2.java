package com.garrador.camera;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image buffers and files of the liveness check: the shared RGBA buffer of a 480x640 frame, the
 * capture state, and saving a face picture.
 */
public final class ImageUtils2 {

    private static byte[] rgbBuffer;
    private static int state;

    private ImageUtils2() {
    }

    public static synchronized byte[] getRgbBuffer() {
        if (rgbBuffer == null) {
            rgbBuffer = new byte[480 * 640 * 4];
        }
        return rgbBuffer;
    }

    public static void setState(int value) {
        state = value;
    }

    public static int getState() {
        return state;
    }

    /**
     * Saves the bitmap as a JPEG at path; quality is the level 1-10 (6 gives 60).
     */
    public static boolean saveBitmap(Bitmap bitmap, int quality, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality * 10, out);
        } catch (IOException e) {
            Logger.log("ImageUtils2", "save failed: " + e);
            return false;
        }
    }
}
