package com.snail.pay.sdk.listener;

/**
 *初始化成功接口 
 */
public interface FinishInitListener {
	/**
	 * 初始化成功
	 */
	public void onSuccess();
	/**
	 * 初始化失败
	 */
	public void onFailed();
}
