package com.tortetro.sdkcore.util;

/**
 * The auth.logic stack's log names, handed on to LogUtil.
 */
public class Logger2 {

	public static void verbose(String tag, String msg) {
		LogUtil.d(tag, msg);
	}

	public static void debug(String tag, String msg) {
		LogUtil.d(tag, msg);
	}

	public static void errorWithThrowable(String tag, String msg, Throwable t) {
		LogUtil.e(tag, msg, t);
	}
}
