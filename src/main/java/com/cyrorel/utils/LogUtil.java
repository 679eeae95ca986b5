package com.cyrorel.utils;

import android.util.Log;

/**
 * 日志工具：LEVEL 1 打印全部，6 不打印
 */
public class LogUtil {

	public static final int VERBOSE = 1;
	public static final int INFO = 2;
	public static final int DEBUG = 3;
	public static final int WARN = 4;
	public static final int ERROR = 5;
	public static final int NOTHING = 6;

	public static int LEVEL = NOTHING;

	public static void d(String tag, String message) {
		if (LEVEL <= DEBUG) {
			Log.d(tag, String.valueOf(message));
		}
	}

	public static void i(String tag, String message) {
		if (LEVEL <= INFO) {
			Log.i(tag, String.valueOf(message));
		}
	}

	public static void w(String tag, Throwable t) {
		if (LEVEL <= WARN) {
			Log.w(tag, t);
		}
	}

	public static void e(String tag, String message) {
		if (LEVEL <= ERROR) {
			Log.e(tag, String.valueOf(message));
		}
	}

	public static void e(String tag, String message, Throwable t) {
		if (LEVEL <= ERROR) {
			Log.e(tag, String.valueOf(message), t);
		}
	}
}
