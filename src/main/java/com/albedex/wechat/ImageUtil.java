/*
 * Static helpers for an Android screen: a shared spinner dialog, short toasts, and downloading
 * images from a URL into a local cache directory, plus loading and deleting such files as bitmaps.
 * All state is static and is filled in by initUtil, which must run before downLoadImage,
 * showDialog, dismissDialog or showToast, since they read the context, cache path or dialog it
 * sets. A download runs on its own thread and skips the network when a file with the same name is
 * already cached. It reports through a DownLoadImageListener, which is called on that background
 * thread.
 */
package com.albedex.wechat;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageUtil {

	private static final String TAG = "ImageUtil";

	private static ProgressDialog progressDialog;
	private static String path;
	private static Context myContext;

	public static void initUtil(Context context, String progressTitle) {
		myContext = context;
		// myContext must be assigned before this line, because getPath falls back to the context's
		// files directory when external storage is not mounted.
		path = getPath() + "/snail/images/";
		progressDialog = new ProgressDialog(myContext);
		progressDialog.setCancelable(false);
		progressDialog.setTitle(progressTitle);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	}

	/**
	 * Returns null for an empty path or when anything inside throws; a null path throws
	 * NullPointerException inside the try and so also ends in null.
	 */
	public static Bitmap getBitmap(String path) {
		try {
			if (!path.isEmpty()) {
				return BitmapFactory.decodeFile(path);
			}
		} catch (Exception e) {
			Log.d(TAG, "getBitmap Exception " + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	public static void deleteBitmap(String path) {
		try {
			if (!path.isEmpty()) {
				File file = new File(path);
				if (file.exists()) {
					file.delete();
				}
			}
		} catch (Exception e) {
			Log.d(TAG, "deleteBitmap Exception " + e.getMessage());
			e.printStackTrace();
		}
	}

	public static void downLoadImage(final String imgRrl, final DownLoadImageListener downLoadImageListener) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				if (!imgRrl.isEmpty()) {
					InputStream is = null;
					FileOutputStream fos = null;
					File partFile = null;
					try {
						String fileName = "";
						// The text after the last slash becomes the cache file name, so
						// "img/cat.png" gives "cat.png"; two URLs ending in the same name share
						// one cached file.
						fileName = imgRrl.substring(imgRrl.lastIndexOf("/") + 1,
								imgRrl.length());
						File file = new File(path);
						if (!file.exists()) {
							file.mkdirs();
						}
							// An existing file of that name counts as done and goes straight to
							// the success callback without a request.
							if (new File(path + fileName).exists()) {
								// already downloaded, reuse the cached file
							} else {
								URL url = new URL(imgRrl);
								URLConnection conn = url.openConnection();
								conn.setConnectTimeout(10 * 1000);
								is = conn.getInputStream();
								byte[] bs = new byte[1024];
								int len;
								partFile = new File(path + fileName);
								fos = new FileOutputStream(partFile);
								while ((len = is.read(bs)) != -1) {
									fos.write(bs, 0, len);
								}
								// Clearing partFile after the full copy keeps the finally block
								// from deleting a complete file; if reading or writing throws
								// first, the partial file is removed there.
								partFile = null;
							}
						downLoadImageListener.OnDownLoadImageSuccess(path + fileName);
					} catch (Exception e) {
						e.printStackTrace();
						downLoadImageListener.OnDownLoadImageFailure(e.getMessage());
					} finally {
						if (is != null) {
							try {
								is.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						if (fos != null) {
							try {
								fos.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						if (partFile != null) {
							partFile.delete();
						}
					}
				}
				else {
					downLoadImageListener.OnDownLoadImageFailure("imgRrl is empity");
				}
			}
		}).start();

	}

	public static void showDialog() {
		if(!progressDialog.isShowing()) {
			progressDialog.show();
		}		
	}

	public static void dismissDialog() {
		progressDialog.dismiss();
	}

	private static String getPath() {
		// Prefers the external storage root when it is mounted, otherwise the app-private files
		// directory.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory().getPath();
		} else {
			return myContext.getFilesDir().getAbsolutePath();
		}
	}

	public static void showToast(String string) {
		Toast.makeText(myContext, string, Toast.LENGTH_SHORT).show();
	}
}
