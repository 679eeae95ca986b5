package com.cyrorel.cashier.utils;

import android.app.Activity;

/**
 * The runtime permission request of com.cyrorel.util under this package's name.
 */
public class PermissionRequest extends com.cyrorel.util.PermissionRequest {

	public PermissionRequest(Activity activity) {
		super(activity);
	}
}
