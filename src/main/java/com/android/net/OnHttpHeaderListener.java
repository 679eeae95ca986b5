package com.android.net;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * HTTP通讯header事件监听
 * 
 * 
 */
public interface OnHttpHeaderListener {
	/**
	 * Http通讯请求事件
	 * @param request http请求通讯对象
	 */
	public void onHttpHeaderRequest(HttpUriRequest request);
	
	/**
	 * Http通讯返回事件
	 * @param response http响应通讯对象
	 */
	public void onHttpHeaderResponse(HttpResponse response);
	
	
}
