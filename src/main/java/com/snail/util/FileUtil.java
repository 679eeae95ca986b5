/*
 * Static helpers for file copying, clipboard text, saving a bitmap as a JPEG into the gallery, and
 * choosing a storage root. The copy does its I/O on the calling thread but posts its callback to
 * the main thread through a shared Handler. The photo save and the storage-root lookup use the
 * application Context from SnailApp, and savePhotoToDevice builds its folder from getSdCardPath.
 */
package com.snail.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.snail.SnailApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public class FileUtil {
    /**
     * Bound to the main Looper, so anything posted here runs on the UI thread whichever thread
     * posted it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface FileCallbackListener{
        void onSuccess(String content);
        void onFailure(String fileName , Throwable throwable);
    }


    /**
     * 复制文件到指定路径
     * @param srcPath   原文件路径
     * @param tarDir    复制文件目录
     * @param tarFileName 复制文件名
     */
    public static void CopyFileToFile(final String srcPath, final String tarDir, final String tarFileName, final FileCallbackListener fileCallbackListener){
        // Copies the whole source with a channel transfer. On success the listener gets the source
        // length as a decimal string, e.g. "2048"; any exception goes to onFailure with its
        // message as the first argument. A null listener is allowed and simply receives nothing.
        try {
            FileInputStream fileInputStream = new FileInputStream(new File(srcPath));
            FileChannel in = fileInputStream.getChannel();
            FileOutputStream fileOutputStream = new FileOutputStream(new File(tarDir, tarFileName));
            FileChannel out = fileOutputStream.getChannel();
            long originLength = in.size();
            in.transferTo(0, in.size(), out);
            in.close();
            out.close();
            final long finalOriginLength = originLength;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (fileCallbackListener != null)
                        fileCallbackListener.onSuccess(String.valueOf(finalOriginLength));
                }
            });
        } catch (final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (fileCallbackListener != null)
                        fileCallbackListener.onFailure(e.getMessage(), e);
                }
            });

        }
    }

    /**
     * 写入系统剪贴板
     */
    @SuppressWarnings("deprecation")
    public static void setCopy(Context ctx, String content) {
        // Replaces the clipboard contents with plain text through the older text-only setText API.
        ClipboardManager cmb = (ClipboardManager) ctx
                .getSystemService(ctx.CLIPBOARD_SERVICE);

        cmb.setText(content);
    }

    /**
     * 获取系统剪贴板的内容
     */
    @SuppressWarnings("deprecation")
    public static String getPaste(Context ctx) {
        // Returns the trimmed clipboard text, or null when anything fails, including an empty
        // clipboard where getText returns null.
        String content = null;
        try {
            ClipboardManager cmb = (ClipboardManager) ctx
                    .getSystemService(ctx.CLIPBOARD_SERVICE);
            content = cmb.getText().toString()
                    .trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to <storage root>/<package name>/Images/<imageName>,
     * registers it with the media store, asks the media scanner to pick it up and shows a toast.
     * It returns the file path, or an empty string when bmp is null or any step throws. Because
     * every outcome shows a Toast, call it from a thread with a Looper.
     */
    public static String savePhotoToDevice(Bitmap bmp, String imageName) {
        File imageFile = null;
        String filePath = "";
        try {
            if (bmp != null) {
                //拿sdcard绝对路径
                String sdcardPath = getSdCardPath() + "/" + SnailApp.getContext().getPackageName() + "/Images";

                //将保存图片的路径制成File类型，用于第二步与FileoutputStream一起构造出写入流
                File storePath = new File(sdcardPath);//提供目录路径
                if (!storePath.exists()) {
                    storePath.mkdirs();
                }
                imageFile = new File(storePath, imageName);//提供文件名

                //将要存储图片的路径
                FileOutputStream imageStream = new FileOutputStream(imageFile);
                //开始压缩图片，把它保存在存储卡里，第一个参数为压缩的格式，
                // 第二个参数为压缩的级别，第三个为将数据存储到的流中。
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, imageStream);
                imageStream.flush();
                imageStream.close();
                //把图片保存后声明这个广播事件通知系统相册有新图片到来
                MediaStore.Images.Media.insertImage(SnailApp.getContext().getContentResolver(), imageFile.getAbsolutePath(), imageName, null);
                SnailApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile.getPath())));
                Toast.makeText(SnailApp.getContext(), "保存图片成功", Toast.LENGTH_SHORT).show();
                filePath = imageFile.getPath();
            } else {
                Toast.makeText(SnailApp.getContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(SnailApp.getContext(), "保存图片到相册失败", Toast.LENGTH_SHORT).show();
        }
        return filePath;
    }

    /**
     * Uses external storage when it is mounted, otherwise falls back to the app's internal files
     * directory.
     */
    public static String getSdCardPath() {
        boolean exist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (exist) {
            return Environment.getExternalStorageDirectory().getPath();
        } else {
            return SnailApp.getContext().getFilesDir().getAbsolutePath();
        }
    }



}
