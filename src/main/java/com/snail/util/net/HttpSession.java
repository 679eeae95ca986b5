/*
 * Describes one request: its address, parameter pairs, method, optional header listener and
 * response handler. It also holds the parsed response data, which the task fills in. Equality
 * depends only on a per-instance random id.
 */
package com.snail.util.net;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Http Session <br>
 * 
 */
public class HttpSession {

	public enum HttpMethod {
		GET, POST, HEAD, OPTIONS, PUT, DELETE, TARCE
	}

	private String address;
	/**
	 * This stays null until the first pair is added, and null differs from empty.
	 * defaultHttpMethod picks POST once the list exists, and the GET path adds no query string
	 * while it is null.
	 */
	private List<NameValuePair> paramPairList;
	private HttpResponseHandler<?> responseHandler;
	private Object responseData;
	private HttpMethod httpMethod;
	private OnHttpHeaderListener onHttpHeaderListener;
	// id for http session
	private final String sessionId = UUID.randomUUID().toString();

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * build http session, can be override
	 */
	public HttpSession buildSession() {
		// Returning the same instance means the response data lands on the object the caller
		// passed in.
		return this;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void addParamPair(String name, String value) {
		// A pair with a null name or value is dropped silently, so it also does not create the
		// list.
		if (name == null || value == null) {
			return;
		}
		addParamPair(new BasicNameValuePair(name, value));
	}

	public void addParamPair(NameValuePair paramPair) {
		if (paramPairList == null) {
			paramPairList = new ArrayList<NameValuePair>();
		}
		paramPairList.add(paramPair);
	}

	public List<NameValuePair> getParamPairList() {
		return paramPairList;
	}

	public HttpResponseHandler<?> getResponseHandler() {
		return responseHandler;
	}

	public void setResponseHandler(HttpResponseHandler<?> responseHandler) {
		this.responseHandler = responseHandler;
	}

	public Object getResponseData() {
		return responseData;
	}

	/**
	 * Protected, because the task sets it after a successful response.
	 */
	protected void setResponseData(Object responseData) {
		this.responseData = responseData;
	}

	public HttpMethod getHttpMethod() {
		return httpMethod;
	}

	public void setHttpMethod(HttpMethod httpMethod) {
		this.httpMethod = httpMethod;
	}

	/**
	 * An explicitly set method is kept; otherwise POST is chosen if any pair was added and GET if
	 * none was.
	 */
	protected void defaultHttpMethod() {
		if (getHttpMethod() == null) {
			if (getParamPairList() != null) {
				setHttpMethod(HttpMethod.POST);
			} else {
				setHttpMethod(HttpMethod.GET);
			}
		}
	}

	/**
	 * @return the onHttpHeaderListener
	 */
	public OnHttpHeaderListener getOnHttpHeaderListener() {
		return onHttpHeaderListener;
	}

	/**
	 * @param onHttpHeaderListener
	 *            the onHttpHeaderListener to set
	 */
	public void setOnHttpHeaderListener(OnHttpHeaderListener onHttpHeaderListener) {
		this.onHttpHeaderListener = onHttpHeaderListener;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof HttpSession)) {
			return false;
		}
		HttpSession session = (HttpSession) o;
		// Only the session id is compared, and it is a UUID generated per instance, so two
		// separately built sessions with identical settings compare unequal.
		if (getSessionId().equals(session.getSessionId())) {
			return true;
		} else {
			return false;
		}
	}

}
