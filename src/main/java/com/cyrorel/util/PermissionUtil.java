/*
 * Version-dependent permission helpers. From API 23 they call the runtime permission methods, and
 * below it they fall back to install-time behaviour.
 */
package com.cyrorel.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

public class PermissionUtil {

	public static int checkSelfPermission(Context context, String permission) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return context.checkSelfPermission(permission);
		} else {
			// Below API 23 permissions are granted at install, so checking against this process's
			// pid and uid gives the answer.
			return context.checkPermission(permission, Process.myPid(),
					Process.myUid());
		}
	}

	public static boolean shouldShowRequestPermissionRationale(
			Activity activity, String permission) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return activity.shouldShowRequestPermissionRationale(permission);
		} else {
			// There is no rationale before runtime permissions existed.
			return false;
		}
	}

	public static void requestPermissions(final Activity activity,
			final String[] permissions, final int requestCode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			activity.requestPermissions(permissions, requestCode);
		} else {
			// A PermissionRequestRunnable with the same arguments is posted to the main looper, so
			// it runs later rather than inside this call.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new PermissionRequestRunnable(permissions, activity,
					requestCode));
		}
	}
}
