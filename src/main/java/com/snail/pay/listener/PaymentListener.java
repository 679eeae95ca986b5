/*
 * Static hub holding one finish callback. finishPayProcess forwards the result code, PAY_SUCCESS
 * or PAY_FAILURE, and does nothing until a listener is set.
 */
package com.snail.pay.listener;

public class PaymentListener {

	/**充值成功*/
	public static final int PAY_SUCCESS = 1;
	/**充值失败*/
	public static final int PAY_FAILURE = 2;
	
	protected static OnFinishListener sOnFinishListener;
	
	/**
	 * A later call replaces the earlier listener, and passing null turns forwarding off.
	 */
	public static void setOnFinishListener(OnFinishListener onFinishListener) {
		sOnFinishListener = onFinishListener;
	}

	public static void finishPayProcess(int type) {
		if (sOnFinishListener != null) {
			sOnFinishListener.finishPayProcess(type);
		}
	}

	public interface OnFinishListener {
		/**
		 *
		 * @param type {@link PaymentListener#PAY_SUCCESS} {@link PaymentListener#PAY_FAILURE}
		 */
		void finishPayProcess(int type);
	}
}
