package snail.platform.realname.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class ImageUtil {

    /**
     * A loaded picture and its JPEG as Base64.
     */
    public static class ImageModel {
        public Bitmap bitmap;
        public String bitmapStrBase64;
    }

    public static String getImageStrBase64(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Loads the picture at path (scaled down to at most maxSize pixels on its long side when
     * maxSize > 0), stores it as JPEG of the given quality (80 when 0) in compressPath and returns
     * it with its Base64 text.
     */
    public static ImageModel getImageFromPath(Context context, String path, int maxSize, int unused, int quality, String compressPath) {
        ImageModel model = new ImageModel();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            model.bitmapStrBase64 = "";
            return model;
        }
        if (maxSize > 0 && Math.max(bitmap.getWidth(), bitmap.getHeight()) > maxSize) {
            float scale = (float) maxSize / Math.max(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality > 0 ? quality : 80, out);
        byte[] jpeg = out.toByteArray();
        try {
            File file = new File(compressPath);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(jpeg);
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        model.bitmap = bitmap;
        model.bitmapStrBase64 = getImageStrBase64(jpeg);
        return model;
    }

    /**
     * The file path behind a gallery Uri (the Uri's own path for file Uris).
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return uri.getPath();
    }

    public static Bitmap getRgb565Bitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getRgb565Bitmap(Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return null;
        }
    }
}
