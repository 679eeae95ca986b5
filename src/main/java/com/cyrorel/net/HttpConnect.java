/*
 * Runs one HttpSession on a new HttpRequestThread and hands the result back on the main thread.
 * request stores the session and starts the thread, passing it this object. deliverResult posts an
 * HttpResultDeliverer to the main Looper, so delivery happens on the UI thread.
 */
package com.cyrorel.net;

import android.os.Handler;
import android.os.Looper;

/**
 * Http 连接
 *  
 *  
 */
public class HttpConnect {

	private boolean cancelled;
	HttpSession session;// HTTP会话
	int timeout;// 连接等待超时
	protected OnHttpResultListener onHttpResultListener;

	/**
	 * 设置监听器
	 * @param listener
	 */
	public void setOnHttpResultListener(OnHttpResultListener listener) {
		onHttpResultListener = listener;
	}
	
	/**
	 * 设置连接超时
	 * @param timeout 超时时间
	 */
	public void setTimeout(int timeout){
		this.timeout = timeout;
	}

	/**
	 * 取消请求线程
	 */
	public void cancel() {
		cancelled = true;
	}

	protected boolean isCancelled() {
		return cancelled;
	}

	/**
	 * 请求HTTP会话
	 * @param session
	 */
	public void request(HttpSession session) {
		// A null session starts no thread, so no result is ever delivered for it.
		if(session == null){
			return;
		}
		this.session = session;
		startRequest();
	}

	private void startRequest() {
		HttpRequestThread requestThread = new HttpRequestThread(this);
		requestThread.start();
	}

	final void deliverResult(HttpResult result){
		// Without a listener, the result is dropped without posting anything.
		if(onHttpResultListener != null){
			HttpResultDeliverer resultDeliverer = new HttpResultDeliverer(this, result);
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(resultDeliverer);
		}
	}
	
}
