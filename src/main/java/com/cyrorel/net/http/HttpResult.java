package com.cyrorel.net.http;

/**
 * 请求结果（com.cyrorel.net.HttpResult 的新版：另带状态码和异常）
 */
public class HttpResult {
	private boolean success = true;
	private final HttpSession httpSession;
	private HttpError httpError;
	private Object[] extra;
	private int httpStatusCode;
	private Exception httpErrorException;

	public HttpResult(HttpSession httpSession) {
		this.httpSession = httpSession;
	}

	public HttpSession getHttpSession() {
		return httpSession;
	}

	public boolean isSuccess() {
		return success;
	}

	public HttpError getHttpError() {
		return httpError;
	}

	public HttpResult setHttpError(HttpError error) {
		success = false;
		httpError = error;
		return this;
	}

	public Object[] getExtra() {
		return extra;
	}

	public HttpResult setExtra(Object... extra) {
		this.extra = extra;
		return this;
	}

	public HttpResult setHttpStatusCode(int httpStatusCode) {
		this.httpStatusCode = httpStatusCode;
		return this;
	}

	public int getHttpStatusCode() {
		return httpStatusCode;
	}

	public HttpResult setHttpErrorException(Exception httpErrorException) {
		this.httpErrorException = httpErrorException;
		return this;
	}

	public Exception getHttpErrorException() {
		return httpErrorException;
	}

	public enum HttpError {
		CANCEL, // 取消
		CONNECT_FAILED, // 连接失败
		CONNECT_TIME_OUT, // 连接超时
		RESPONSE_ERROR, // 响应错误
		ERROR, // 未知错误
		OUT_OF_MEMORY, // 内存不足
	}
}
