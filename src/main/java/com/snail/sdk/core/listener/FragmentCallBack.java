package com.snail.sdk.core.listener;

/**
 * 支付Fragment回调其所在Activity的接口
 */
public interface FragmentCallBack {

	/**
	 * 设置第三方支付结果的监听
	 */
	void setPayFinshListener(OnPlatformPayFinshListener finishListener);

	/**
	 * 设置标题
	 */
	void setMyTitle(String title);
}
