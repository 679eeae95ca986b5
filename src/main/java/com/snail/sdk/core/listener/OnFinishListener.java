package com.snail.sdk.core.listener;

/**
 * 
 * 网络请求完成监听
 * 
 */
public interface OnFinishListener<E> {

	/**
	 * 刷新界面
	 */
	void notifyUIRefresh(E e);

	/**
	 * 弹出提示框
	 */
	void notifyShowError(String message);

}
