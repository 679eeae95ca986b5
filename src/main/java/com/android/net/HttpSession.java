/*
 * Holds one HTTP request and its result: the caller sets the address, form parameters, an optional
 * method, a response handler and a header listener. HttpAsyncTask fills in a default method and
 * handler and stores the parsed response here. Identity is a random UUID made in the constructor,
 * and equals compares only that id, so two sessions with identical settings are never equal.
 */
package com.android.net;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class HttpSession {
	public String getSessionId() {
		return sessionId;
	}

	private final String sessionId;
	
	public HttpSession(){
		sessionId = UUID.randomUUID().toString();
	}
	 
	public enum HttpMethod {
		/**
		 * HTTP GET method.
		 */
		GET,
		/**
		 * HTTP POST method.
		 */
		POST,
		/**
		 * HTTP HEAD method.
		 */
		@Deprecated HEAD,
		/**
		 * HTTP OPTIONS method.
		 */
		@Deprecated OPTIONS,
		/**
		 * HTTP PUT method.
		 */
		@Deprecated PUT,
		/**
		 * HTTP DELETE method.
		 */
		@Deprecated DELETE,
		/**
		 * HTTP TRACE method.
		 */
		@Deprecated TARCE
	};
	
	private String address;
	public String getAddress() {
		return address;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * 添加请求参数对象
	 * @param key 参数名称
	 * @param value 参数值
	 */
	public void addParamPair(String key, String value) {
		// A null key or value is dropped without error.
		if (key == null || value == null)
			return; 
		HttpSession.this.addParamPair(new BasicNameValuePair(key, value));
	}

	/**
	 * 添加请求参数对象
	 * @param params 参数集合
	 */
	public void addParamPair(NameValuePair params) {
		// The list is created lazily, so getParamPairList stays null until a first pair is added;
		// HttpAsyncTask reads null as no parameters. Repeated keys are all kept and all sent.
		if (paramPairList == null)
			paramPairList = new ArrayList<NameValuePair>();
		paramPairList.add(params);
	}

	/**
	 * 取得请求参数列表
	 * @return 参数列表
	 */
	public List<NameValuePair> getParamPairList() {
		return paramPairList;
	}

	/**
	 *  取得请求参数字符串
	 * @return 参数字符串
	 */
	public String getParamData() {
		// Form-encodes the pairs joined by &, so a=1 and b="x y" give a=1&b=x+y.
		return URLEncodedUtils.format(paramPairList, "UTF-8");
	}
	
    /**
     * response数据返回类
     */
    private ResponseHandler<?> responseHandler;
	
	public ResponseHandler<?> getResponseHandler() {
		return responseHandler;
	}

	public void setResponseHandler(ResponseHandler<?> responseHandler) {
		this.responseHandler = responseHandler;
	}

	/**
     * response数据对象
     */
    private Object responseData;
	
	public Object getResponseData() {
		return responseData;
	}

	/**
	 * Protected, so only the package's own classes, such as HttpAsyncTask, and subclasses can
	 * store the result.
	 */
	protected void setResponseData(Object responseData) {
		this.responseData = responseData;
	}

	/**
     * http请求header监听
     */
    private OnHttpHeaderListener onHttpHeaderListener;
	
	public HttpMethod getHttpMethod() {
		return httpMethod;
	}

	public void setHttpMethod(HttpMethod httpMethod) {
		this.httpMethod = httpMethod;
	}

	public OnHttpHeaderListener getOnHttpHeaderListener() {
		return onHttpHeaderListener;
	}

	public void setOnHttpHeaderListener(OnHttpHeaderListener onHttpHeaderListener) {
		this.onHttpHeaderListener = onHttpHeaderListener;
	}
	
	
	private HttpMethod httpMethod;
	
	private List<NameValuePair> paramPairList;

	@Override
	public boolean equals(Object o) {
		// Compares only sessionId; address, method and parameters play no part.
		if(o!=null && o instanceof HttpSession){
			HttpSession session = (HttpSession)o;
			if(getSessionId().equals(session.getSessionId())){
				return true;
			}
		}
		return false;
	}
    
}
