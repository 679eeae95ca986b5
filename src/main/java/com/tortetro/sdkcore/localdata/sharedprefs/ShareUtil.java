package com.tortetro.sdkcore.localdata.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The SDK's saved values: one preferences file, plus small files in the app's files dir.
 */
public class ShareUtil {

	private static final String FILE = "snail_sdk";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static String read(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static boolean read(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static int read(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static long read(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	public static void save(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void save(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static void save(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void save(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static void clear(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}

	public static String readFile(Context context, String name, String defValue) {
		File file = new File(context.getFilesDir(), name);
		if (!file.exists()) {
			return defValue;
		}
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				byte[] data = new byte[(int) file.length()];
				int read = 0;
				while (read < data.length) {
					int n = in.read(data, read, data.length - read);
					if (n < 0) {
						break;
					}
					read += n;
				}
				return new String(data, 0, read, "UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return defValue;
		}
	}

	public static void saveFile(Context context, String name, String content) {
		try {
			FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name));
			try {
				out.write(content.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Drops the WebView cookies (the signed-in web pages). */
	public static void clearCookie(Context context) {
		CookieManager.getInstance().removeAllCookies(null);
	}
}
