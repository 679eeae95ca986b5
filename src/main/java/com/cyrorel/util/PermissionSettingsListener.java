package com.cyrorel.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * OK on the rationale dialog of PermissionRequest: opens this app's page in the system settings,
 * where the permission can be allowed.
 */
class PermissionSettingsListener implements DialogInterface.OnClickListener {
	private final PermissionRequest request;

	PermissionSettingsListener(PermissionRequest request) {
		this.request = request;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.fromParts("package", request.activity.getPackageName(), null));
		request.activity.startActivity(intent);
	}
}
