package com.snail.pay.listener;

import android.content.Context;

public class PaymentCenterListener {

	protected static PaymentCenterListener$OnFinishListener sOnFinishListener;
	
	public static void setOnFinishListener(PaymentCenterListener$OnFinishListener onFinishListener) {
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

}
