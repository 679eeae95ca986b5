package com.snail.pay.sdk.listener;

/**
 *提供调用游戏的中渠道ID的接口 
 */
public interface GetUserPayPlatIdListener {
	/**
	 * 渠道ID
	 * @param payPlatId
	 */
	public void onSuccess(String payPlatId);
}
