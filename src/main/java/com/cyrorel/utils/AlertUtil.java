package com.cyrorel.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示框
 */
public class AlertUtil {

	public static void show(Context context, String message) {
		if (context == null) {
			return;
		}
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
	}
}
