/*
 * Static hub holding one listener that adds a login step to the payment finish callback. Both
 * static calls forward to that listener and do nothing while none is set.
 */
package com.snail.pay.listener;

import android.content.Context;

public class PaymentCenterListener {

	/**
	 * This field is separate from PaymentListener's own field, so setting one does not set the
	 * other.
	 */
	protected static OnFinishListener sOnFinishListener;
	
	public static void setOnFinishListener(OnFinishListener onFinishListener) {
		sOnFinishListener = onFinishListener;
	}

	public static void loginProcess(Context context, LoginListener listener) {
		if (sOnFinishListener != null) {
			sOnFinishListener.loginProcess(context, listener);
		}
	}
	public static void finishPayProcess(int type) {
		if (sOnFinishListener != null) {
			sOnFinishListener.finishPayProcess(type);
		}
	}

	public interface OnFinishListener extends PaymentListener.OnFinishListener {
		void loginProcess(Context context, LoginListener listener);
	}
}
