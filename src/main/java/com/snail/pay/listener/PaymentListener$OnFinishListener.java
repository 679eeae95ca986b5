package com.snail.pay.listener;

public interface PaymentListener$OnFinishListener {
	/**
	 *
	 * @param type {@link PaymentListener#PAY_SUCCESS} {@link PaymentListener#PAY_FAILURE}
	 */
	void finishPayProcess(int type);
}
