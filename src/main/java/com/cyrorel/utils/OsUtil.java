package com.cyrorel.utils;

import android.content.Context;

import com.cyrorel.os.MyEngine;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 日志和异常信息写入缓存目录的 cyrorel.log（日志打开时）
 */
public class OsUtil {

	private static final String TAG = "@CyroRel.Os";

	public static void saveLog(String log) {
		write(log, null);
	}

	public static void saveCrashInfo2File(Throwable t) {
		write("crash", t);
	}

	private static synchronized void write(String log, Throwable t) {
		if (LogUtil.LEVEL > LogUtil.DEBUG) {
			return;
		}
		Context context = MyEngine.getEngine().getContext();
		if (context == null) {
			return;
		}
		try {
			PrintWriter writer = new PrintWriter(new FileWriter(new File(context.getCacheDir(), "cyrorel.log"), true));
			try {
				writer.println(new Date() + " " + log);
				if (t != null) {
					t.printStackTrace(writer);
				}
			} finally {
				writer.close();
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "", e);
		}
	}
}
