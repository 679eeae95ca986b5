/*
 * Static hub for the unified entry mode: one registered OnFinishListener receives both login
 * requests and payment results. Each static call forwards to that listener and does nothing when
 * none is set, and a later registration replaces the earlier one.
 */
package com.snail.pay.sdk.listener;

import android.content.Context;

/**
 *同一入口方式 监听  
 */
public class PaymentCenterListener {
	protected static OnFinishListener sOnFinishListener;

	public static void setOnFinishListener(OnFinishListener sOnFinishListener) {
		PaymentCenterListener.sOnFinishListener = sOnFinishListener;
	}

	public static void loginProcess(Context context,LoginListener loginListener) {
		if (sOnFinishListener != null) {
			sOnFinishListener.loginProcess(context,loginListener);
		}
	}

	public static void finishPayProcess(int type) {
		if (sOnFinishListener != null) {
			sOnFinishListener.finishPayProcess(type);
		}
	}

	/**
	 * Adds a login hook to the standalone finish callback, so one object can serve both roles.
	 */
	public static interface OnFinishListener extends PaymentListener.OnFinishListener{
		/**
		 * 自定义登陆
		 * @param loginListener
		 */
		public void loginProcess(Context context,LoginListener loginListener);
	}
}
