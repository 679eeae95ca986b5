package com.snail.pay.sdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限申请: 已授权时直接回调, 否则由 Fragment 向系统申请, 结果由 onResponse 转给回调
 */
public class PermissionRequest {

	public interface Callback {
		void onCallback(boolean allow);
	}

	private Activity activity;
	private Fragment fragment;
	private String permission;
	private int requestCode;
	private Callback callback;

	public PermissionRequest(Activity activity, Fragment fragment) {
		this.activity = activity;
		this.fragment = fragment;
	}

	/**
	 * @param force 为 true 时即使已授权也重新申请
	 */
	public void startRequest(boolean force, String permission, int requestCode, Callback callback) {
		this.permission = permission;
		this.requestCode = requestCode;
		this.callback = callback;
		if (!force && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
			callback.onCallback(true);
		} else {
			fragment.requestPermissions(new String[] { permission }, requestCode);
		}
	}

	public void onResponse(int requestCode, String[] permissions, int[] grantResults) {
		if (this.requestCode != requestCode || callback == null) {
			return;
		}
		for (int i = 0; i < permissions.length; i++) {
			if (permissions[i].equals(permission)) {
				callback.onCallback(grantResults[i] == PackageManager.PERMISSION_GRANTED);
			}
		}
	}
}
