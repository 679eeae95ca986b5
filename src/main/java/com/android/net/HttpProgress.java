package com.android.net;

/**
 * Http作业进度参数对象
 * 
 * 
 */
public class HttpProgress {
	/**
	 * Http通讯状态
	 * @see HttpStatus#START Http通讯开始
	 * @see HttpStatus#CONNECT 与服务器建立连接
	 * @see HttpStatus#UPLOAD 传输数据
	 * @see HttpStatus#RESPONSE 等待服务器响应
	 * @see HttpStatus#DOWNLOAD 下载数据
	 * @see HttpStatus#FINISH Http通讯结束
	 * 
	 */
	public enum HttpStatus {
		/**
		 * HttpAsyncTask sends START, CONNECT, FINISH and ERROR. UPLOAD, RESPONSE and DOWNLOAD are
		 * never sent by it.
		 */
		START,		// Http通讯开始
		CONNECT,	// 与服务器建立连接
		UPLOAD,		// 传输数据
		RESPONSE,	// 等待服务器响应
		DOWNLOAD,	// 下载数据
		FINISH,		// Http通讯结束
		ERROR		// 通讯错误
	};
	
	
	/**
	 * Http通讯错误代码
	 * @see HttpError#CONNECT_FAILED 连接服务器失败
	 * @see HttpError#CONNECT_TIME_OUT 连接超时
	 * @see HttpError#RESPONSE_ERROR 服务器响应错误
	 * @see HttpError#ERROR 错误
	 * @see HttpError#OUT_OF_MEMORY 内存溢出
	 * 
	 */
	public enum HttpError {
		CONNECT_FAILED,	// 连接服务器失败
		CONNECT_TIME_OUT,	// 连接超时
		RESPONSE_ERROR,	// 服务器响应错误
		ERROR,			// 错误
		OUT_OF_MEMORY	// 内存溢出
	};
	
	
	/**
	 * Http通讯状态
	 */
	private HttpStatus status;
	
	/**
	 * Http通讯错误代码
	 */
	private HttpError error;
	
	/**
	 * 附加参数列表
	 */
	private Object[] extra;
	
	/**
	 * 取得Http通讯状态
	 * @return Http通讯状态
	 */
	public HttpStatus getStatus() {
		return status;
	}


	/**
	 * The setters return this so that calls can be chained.
	 */
	public HttpProgress setStatus(HttpStatus status) {
		this.status = status;
		return this;
	}


	public HttpError getError() {
		return error;
	}


	public HttpProgress setError(HttpError error) {
		this.error = error;
		return this;
	}


	public Object[] getExtra() {
		return extra;
	}


	/**
	 * This is varargs, so setExtra(3) stores a one-element array holding Integer 3. For CONNECT it
	 * is the session index, and for RESPONSE_ERROR the HTTP status code.
	 */
	public HttpProgress setExtra(Object... extra) {
		this.extra = extra;
		return this;
	}
	
}
