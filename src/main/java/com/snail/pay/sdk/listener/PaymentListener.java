/*
 * Static holder for the standalone mode's single finish callback. finishPayProcess forwards
 * PAY_SUCCESS or PAY_FAILURE to it and does nothing until setOnFinishListener has been called.
 */
package com.snail.pay.sdk.listener;

/**
 * 独立接入方式 监听
 */
public class PaymentListener {
	protected static OnFinishListener sOnFinishListener;

	public static void setOnFinishListener(OnFinishListener sOnFinishListener) {
		PaymentListener.sOnFinishListener = sOnFinishListener;
	}

	public static void finishPayProcess(int type) {
		if (sOnFinishListener != null) {
			sOnFinishListener.finishPayProcess(type);
		}
	}
	/**支付成功*/
	public static final int PAY_SUCCESS = 1;
	/**支付失败*/
	public static final int PAY_FAILURE = 2;
	
	public static interface OnFinishListener{
		/**
		 * @param type {@link PaymentListener#PAY_SUCCESS} or {@link PaymentListener#PAY_FAILURE}
		 */
		public void finishPayProcess(int type);
	}
	
}
