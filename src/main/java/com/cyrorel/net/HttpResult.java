package com.cyrorel.net;

/**
 * 请求结果
 * 
 * 
 */
public class HttpResult {
	private boolean success = true;// 成功
	private HttpSession httpSession;// HTTP会话
	private HttpError httpError;// 错误
	private Object[] extra;// 附加信息

	/**
	 * HTTP结果
	 * @param httpSession
	 */
	public HttpResult(HttpSession httpSession) {
		this.httpSession = httpSession;
	}
	
	/**
	 * 得到HTTP会话
	 * @return
	 */
	public HttpSession getHttpSession(){
		return httpSession;
	}

	/**
	 * 是否成功
	 * @return
	 */
	public boolean isSuccess() {
		return success;
	}
	
	/**
	 * 得到错误
	 * @return
	 */
	public HttpError getHttpError(){
		return httpError;
	}
	
	/**
	 * 设置错误
	 * @param error
	 * @return HttpResult
	 */
	protected HttpResult setHttpError(HttpError error){
		success = false;
		httpError = error;
		return this;
	}

	/**
	 * 得到额外
	 * @return
	 */
	public Object[] getExtra() {
		return extra;
	}

	/**
	 * 设置额外
	 * @param extra
	 * @return HttpResult
	 */
	protected HttpResult setExtra(Object... extra) {
		this.extra = extra;
		return this;
	}

	/**
	 * 错误
	 * 
	 * 
	 */
	public enum HttpError {
		CANCEL, // 取消
		CONNECT_FAILED, // 连接失败
		CONNECT_TIME_OUT, // 连接超时
		RESPONSE_ERROR, // 响应错误
		ERROR, // 未知错误
		OUT_OF_MEMORY, // 内存不足
	}

}
