package com.cyrorel.cashier.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * 运行时权限申请：已授权时直接回调，否则向系统申请，结果由 onResponse 转给回调
 */
public class PermissionRequest {

	public interface Callback {
		void onCallback(boolean isGranted);
	}

	private Activity activity;
	private String permission;
	private int requestCode;
	private Callback callback;

	public PermissionRequest(Activity activity) {
		this.activity = activity;
	}

	public void startRequest(String permission, int requestCode, Callback callback) {
		this.permission = permission;
		this.requestCode = requestCode;
		this.callback = callback;
		if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
			if (callback != null) {
				callback.onCallback(true);
			}
		} else {
			ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
		}
	}

	public void onResponse(int requestCode, String[] permissions, int[] grantResults) {
		if (this.requestCode != requestCode) {
			return;
		}
		for (int i = 0; i < permissions.length; i++) {
			if (permissions[i].equals(permission) && callback != null) {
				callback.onCallback(grantResults[i] == PackageManager.PERMISSION_GRANTED);
			}
		}
	}
}
