package com.tortetro.sdkcore.util;

import android.util.Log;

/**
 * SDK log: prints what LEVEL (an android.util.Log priority) permits; setLogShow(false) silences it.
 */
public class LogUtil {

	public static int LEVEL = Log.ASSERT + 1;

	public static void setLogShow(boolean show) {
		LEVEL = show ? Log.VERBOSE : Log.ASSERT + 1;
	}

	public static void d(String tag, String msg) {
		if (LEVEL <= Log.DEBUG) {
			Log.d("" + tag, "" + msg);
		}
	}

	public static void d(String tag, String msg, Throwable t) {
		if (LEVEL <= Log.DEBUG) {
			Log.d("" + tag, "" + msg, t);
		}
	}

	public static void i(String tag, String msg) {
		if (LEVEL <= Log.INFO) {
			Log.i("" + tag, "" + msg);
		}
	}

	public static void w(String tag, String msg) {
		if (LEVEL <= Log.WARN) {
			Log.w("" + tag, "" + msg);
		}
	}

	public static void w(String tag, Throwable t) {
		if (LEVEL <= Log.WARN) {
			Log.w("" + tag, t);
		}
	}

	public static void e(String tag, String msg) {
		if (LEVEL <= Log.ERROR) {
			Log.e("" + tag, "" + msg);
		}
	}

	public static void e(String tag, String msg, Throwable t) {
		if (LEVEL <= Log.ERROR) {
			Log.e("" + tag, "" + msg, t);
		}
	}
}
