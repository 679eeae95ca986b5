/*
 * Wraps a single runtime permission request and reports the outcome through Callback. startRequest
 * records the permission, request code and callback. If the permission is already granted it
 * reports true at once; otherwise it shows an explanation dialog or asks the system directly. The
 * activity must forward its permission result to onResponse, which matches it by request code and
 * permission name.
 */
package com.cyrorel.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;

public class PermissionRequest {

	public interface Callback {
		public void onCallback(boolean isGranted);
	}

	Activity activity;
	String permission;
	int requestCode;
	private Callback callback;

	public PermissionRequest(Activity activity) {
		this.activity = activity;
	}

	public void startRequest(String permission, int requestCode,
			Callback callback) {
		this.permission = permission;
		this.requestCode = requestCode;
		this.callback = callback;

		if (PermissionUtil.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
			if (PermissionUtil.shouldShowRequestPermissionRationale(activity,
					permission)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity,
						android.R.style.Theme_Material_Light_Dialog_Alert);
				// The message tells the user that pressing OK opens the authorization page and
				// that refusing makes the feature unusable.
				builder.setMessage("点击“确定”进入授权页面，请允许访问权限，拒绝将无法使用。");
				builder.setPositiveButton("确定", new PermissionSettingsListener(
						this));
				builder.show();
			} else {
				PermissionUtil.requestPermissions(activity,
						new String[] { permission }, requestCode);
			}
		} else {
			if (callback != null) {
				callback.onCallback(true);
			}
		}
	}

	public void onResponse(int requestCode, String permissions[],
			int[] grantResults) {
		// Results for other request codes belong to other requests and are ignored.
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
