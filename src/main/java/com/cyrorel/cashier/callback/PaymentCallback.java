package com.cyrorel.cashier.callback;

/**
 * 此为支付结果回调函数
 */
public interface PaymentCallback {
	/**
	 * Reports the payment outcome as a numeric code paired with message text.
	 */
	void onPaymentCallback(int resultCode, String resultMessage);
}
