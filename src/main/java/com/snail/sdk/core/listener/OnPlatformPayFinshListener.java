/*
 * Callback pair for a payment result: a status code with extra text on success, or a tip on
 * failure.
 */
package com.snail.sdk.core.listener;

public interface OnPlatformPayFinshListener {
	
	/**
	 * 支付成功
	 */
	void onPaySuccess(int statusCode, String extraMessage);
	
	/**
	 * 支付失败
	 */
	void onPayFailed(String tip);

}
