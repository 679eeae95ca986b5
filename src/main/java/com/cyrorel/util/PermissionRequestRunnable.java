package com.cyrorel.util;

import android.app.Activity;
import android.os.Process;

/**
 * Before Android 6 permissions are granted at install: the result of a request is what the system
 * already holds, handed to the activity as a runtime request's result would be.
 */
class PermissionRequestRunnable implements Runnable {
	private final String[] permissions;
	private final Activity activity;
	private final int requestCode;

	PermissionRequestRunnable(String[] permissions, Activity activity, int requestCode) {
		this.permissions = permissions;
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public void run() {
		int[] grantResults = new int[permissions.length];
		for (int i = 0; i < permissions.length; i++) {
			grantResults[i] = activity.checkPermission(permissions[i], Process.myPid(), Process.myUid());
		}
		activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
