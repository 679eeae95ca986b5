/*
 * Logging wrappers that pass each call to android.util.Log only when the flag for its level is
 * set. The flags are private and nothing in this class changes them, so debug, warn and error
 * lines are written while verbose and info calls are dropped.
 */
package com.tortetro.cjg.util;

import android.util.Log;

public final class Logger {

	private static boolean verboseEnabled = false;
	private static boolean debugEnabled = true;
	private static boolean infoEnabled = false;
	private static boolean warnEnabled = true;
	private static boolean errorEnabled = true;

	public static void v(String tag, String msg) {
		if (verboseEnabled) {
			Log.v(tag, msg);
		}
	}

	public static void v(String tag, String msg, Throwable t) {
		if (verboseEnabled) {
			Log.v(tag, msg, t);
		}
	}

	/** A debug line under the tag "Logger". */
	public static void debug(String msg) {
		// Goes through d, so debugEnabled governs it like every other debug call.
		d("Logger", msg);
	}

	public static void d(String tag, String msg) {
		if (debugEnabled) {
			Log.d(tag, msg);
		}
	}

	public static void d(String tag, String msg, Throwable t) {
		if (debugEnabled) {
			Log.d(tag, msg, t);
		}
	}

	public static void i(String tag, String msg) {
		if (infoEnabled) {
			Log.i(tag, msg);
		}
	}

	public static void i(String tag, String msg, Throwable t) {
		if (infoEnabled) {
			Log.i(tag, msg, t);
		}
	}

	public static void w(String tag, String msg) {
		if (warnEnabled) {
			Log.w(tag, msg);
		}
	}

	public static void w(String tag, String msg, Throwable t) {
		if (warnEnabled) {
			Log.w(tag, msg, t);
		}
	}

	public static void e(String tag, String msg) {
		if (errorEnabled) {
			Log.e(tag, msg);
		}
	}

	public static void e(String tag, String msg, Throwable t) {
		if (errorEnabled) {
			Log.e(tag, msg, t);
		}
	}

	/** An error line under the tag "Logger". */
	public static void error(String msg) {
		// Goes through e, so errorEnabled governs it too.
		e("Logger", msg);
	}
}
