package com.android.net;

/**
 * HTTP通讯事件
 * 
 * 
 */
public interface OnHttpCallbackListener {
	/**
	 * Http通讯完成事件
	 * @param params HTTP通讯参数数组
	 */
	public void onHttpCallback(HttpSession... params);
}
