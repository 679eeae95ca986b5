/*
 * A mutable progress report passed to listeners: a status, an error set together with ERROR, and
 * optional extra data. Each setter returns this, so calls can be chained.
 */
package com.snail.util.net;

/**
 * Http Progress <br>
 * 
 */
public class HttpProgress {

	public enum HttpStatus {
		START, CONNECT, UPLOAD, RESPONSE, DOWNLOAD, FINISH, ERROR
	}

	public enum HttpError {
		CONNECT_FAILED, CONNECT_TIME_OUT, RESPONSE_ERROR, ERROR, OUT_OF_MEMORY
	}

	private HttpStatus status;

	private HttpError error;

	/**
	 * In this package it holds the session index for CONNECT and the HTTP status code for
	 * RESPONSE_ERROR.
	 */
	private Object[] extra;

	public HttpStatus getStatus() {
		return status;
	}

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

	public HttpProgress setExtra(Object[] extra) {
		this.extra = extra;
		return this;
	}

}
