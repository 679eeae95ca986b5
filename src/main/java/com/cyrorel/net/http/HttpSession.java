package com.cyrorel.net.http;

import java.io.InputStream;

import javax.net.ssl.SSLSocketFactory;

/**
 * HTTP会话：com.cyrorel.net.HttpSession 加上 JSON 包体、自定义 SSL 和错误流
 */
public class HttpSession extends com.cyrorel.net.HttpSession {

	private ContentType contentType = ContentType.FORM;
	private StringBuilder jsonRequestParams;
	private SSLSocketFactory mySSLSocketFactory;
	private InputStream errorInputStream;

	public void setContentType(ContentType contentType) {
		this.contentType = contentType;
	}

	public ContentType getContentType() {
		return contentType;
	}

	/**
	 * 添加JSON包体
	 */
	public void addJsonParam(String json) {
		if (json == null) {
			return;
		}
		if (jsonRequestParams == null) {
			jsonRequestParams = new StringBuilder();
		}
		jsonRequestParams.append(json);
	}

	public String getJsonRequestParams() {
		return jsonRequestParams == null ? null : jsonRequestParams.toString();
	}

	@Override
	public void defaultHttpMethod() {
		if (getHttpMethod() == null && jsonRequestParams != null) {
			setHttpMethod(HttpMethod.POST);
		}
		super.defaultHttpMethod();
	}

	public void setMySSLSocketFactory(SSLSocketFactory mySSLSocketFactory) {
		this.mySSLSocketFactory = mySSLSocketFactory;
	}

	public SSLSocketFactory getMySSLSocketFactory() {
		return mySSLSocketFactory;
	}

	public void setErrorInputStream(InputStream errorInputStream) {
		this.errorInputStream = errorInputStream;
	}

	public InputStream getErrorInputStream() {
		return errorInputStream;
	}

	public enum ContentType {
		FORM, JSON
	}
}
