package com.snail.sdk.core.http.handler;

import com.snail.sdk.core.entry.BaseEntry;

/**
 * 
 * 基本数据回调
 * 
 */
public abstract class SnailAsyncHandler<E extends BaseEntry>{

	/**
	 * 数据返回成功
	 */
	public abstract void onSuccess(int statusCode, E entry, String content);

	/**
	 * 数据返回失败
	 */
	public abstract void onFailure(int statusCode, E entry, String content, String error);

}
