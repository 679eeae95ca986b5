/*
 * Callback interface whose single method receives an int code and a message string.
 */
package com.cyrorel.cashier.callback;

/** 
 * 此为发送蜗牛币短信验证码回调函数
 */ 

public interface SendCoinCheckCodeCallback {
	public void onSendCoinCheckCodeCallback(int code, String msg);
}
