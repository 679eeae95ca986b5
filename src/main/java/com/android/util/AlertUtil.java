package com.android.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 提示框工具
 */
public class AlertUtil {

	/**
	 * 显示一个只有确定按钮的提示框
	 */
	public static void show(Context context, String message) {
		new AlertDialog.Builder(context)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
