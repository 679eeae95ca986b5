/*
 * Static hook for reporting the end of the payment flow: the host registers one OnFinishListener,
 * and finishPayProcess passes PAY_SUCCESS or PAY_FAILURE to it.
 */
package com.snail.pay;

public class PaymentListener {
	
	public interface OnFinishListener {
		public void finishPayProcess(int resultCode);
	}

	/**
	 * Only one listener at a time: each set replaces the last, and passing null unregisters it.
	 */
	private static OnFinishListener sOnFinishListener;

	public static void setOnFinishListener(OnFinishListener sOnFinishListener) {
		PaymentListener.sOnFinishListener = sOnFinishListener;
	}
	
	/**
	 * 完成支付流程
	 * 
	 * @param resultCode
	 * 		支付的结果，取值为{@link PaymentListener#PAY_SUCCESS PAY_SUCCESS}或
	 *		{@link PaymentListener#PAY_FAILURE PAY_FAILURE}
	 */
	public static void finishPayProcess(int resultCode) {
		// With no listener registered, the result is silently dropped.
		if(sOnFinishListener != null)
			sOnFinishListener.finishPayProcess(resultCode);
	}
	
	/**
	 * 支付结果,成功或失败
	 */
	public static final int PAY_SUCCESS = 1;
	public static final int PAY_FAILURE = 2;

}
