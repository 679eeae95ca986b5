/*
 * Gates Log.d and Log.w on the inherited LEVEL; each logs only when LEVEL is at or below its
 * threshold.
 */
package com.tortetro.sdkcore.util;

import android.util.Log;

public class TestLog extends LogUtil {
	public static void d(String tag, String msg) {
		if (LEVEL <= Log.DEBUG) {
			Log.d(tag, msg);
		}
	}
	
	public static void w(String tag, String msg) {
		if (LEVEL <= 4) {
			Log.w("" + tag, msg);
		}
	}
}
