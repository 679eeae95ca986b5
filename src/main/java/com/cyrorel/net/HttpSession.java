/*
 * Holds one HTTP exchange. The caller fills the request side (address, method, parameters,
 * headers, response handler), and the response side (code, headers, data) is filled afterwards.
 * Each session gets a random UUID at construction, and equals compares only that id, which lets
 * result callbacks tell which session answered. The parameter and header lists are created on
 * first add, so their getters return null until then.
 */
package com.cyrorel.net;

import com.cyrorel.net.http.HttpPair;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * HTTP会话
 * 
 * 
 */
public class HttpSession {
	/**
	 * Random and final for each instance, so two distinct sessions with identical contents still
	 * differ under equals.
	 */
	private final String sessionId;// 请求HTTP会话ID
	
	private String address;// 请求地址
	private HttpMethod httpMethod;// 请求方式
	private List<HttpPair> requestParams; // 请求参数
	private List<HttpPair> requestHeaders; // 请求头部

	private int responseCode;// 响应代码
	private List<HttpPair> responseHeaders; // 响应头部
	/**
	 * Stored as Object, so readers cast it to the type the handler produces, as
	 * BillingSessionHttpApp does with String.
	 */
	private Object responseData;// 响应数据
	private HttpResponseHandler<?> responseHandler;// 响应处理器
	
	/**
	 * HTTP会话
	 */
	public HttpSession() {
		super();
		sessionId = UUID.randomUUID().toString();// 随机
	}
	
	/**
	 * 得到HTTP会话ID
	 * @return
	 */
	public String getSessionId(){
		return sessionId;
	}

	/**
	 * 设置地址
	 * @param address
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * 得到地址
	 * @return
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 添加请求参数
	 * @param name
	 * @param value
	 */
	public void addParam(String name, String value) {
		// Null names or values are skipped rather than stored, and they do not create the list.
		if(name == null || value == null){
			return;
		}
		if (requestParams == null) {
			requestParams = new ArrayList<HttpPair>();
		}
		requestParams.add(new HttpPair(name, value));
	}

	/**
	 * 得到请求参数
	 * @return 如果没有参数则返回null
	 */
	public List<HttpPair> getRequestParams(){
		return requestParams;
	}
	
	/**
	 * 默认请求方式
	 */
	public void defaultHttpMethod(){
		// Keeps a method that was set explicitly. Otherwise any parameter at all, even one with an
		// empty value, makes it POST, and no parameters make it GET. Call it after the parameters
		// are added, because once set the method is never changed here.
		if (getHttpMethod() == null) {
			if(getRequestParams() != null){
				setHttpMethod(HttpMethod.POST);
			}else{
				setHttpMethod(HttpMethod.GET);
			}
		}
	}
	
	/**
	 * 设置请求方式
	 * @param httpMethod
	 */
	public void setHttpMethod(HttpMethod httpMethod){
		this.httpMethod = httpMethod;
	}
	
	/**
	 * 得到请求方式
	 * @return
	 */
	public HttpMethod getHttpMethod(){
		return httpMethod;
	}

	/**
	 * 添加请求头部
	 * @param name
	 * @param value
	 */
	public void addHeader(String name, String value) {
		if (name == null || value == null) {
			return;
		}
		if (requestHeaders == null) {
			requestHeaders = new ArrayList<HttpPair>();
		}
		requestHeaders.add(new HttpPair(name, value));
	}
	
	/**
	 * 得到请求头部
	 * @return
	 */
	public List<HttpPair> getRequestHeaders(){
		return requestHeaders;
	}

	/**
	 * 设置响应代码
	 * @param responseCode
	 */
	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	/**
	 * 得到响应码
	 * @return
	 */
	public int getResponseCode() {
		return responseCode;
	}

	/**
	 * 添加响应头部
	 * @param name
	 * @param value
	 */
	public void addResponseHeaders(String name, String value){
		if(name == null || value == null){
			return;
		}
		if(responseHeaders == null){
			responseHeaders = new ArrayList<HttpPair>();
		}
		responseHeaders.add(new HttpPair(name, value));
	}
	
	/**
	 * 得到响应头部
	 * @return
	 */
	public List<HttpPair> getResponseHeaders(){
		return responseHeaders;
	}
	
	/**
	 * 设置响应数据
	 * @param responseData
	 */
	public void setResponseData(Object responseData) {
		this.responseData = responseData;
	}

	/**
	 * 得到响应数据
	 * @return
	 */
	public Object getResponseData(){
		return responseData;
	}
	
	/**
	 * 设置响应数据处理器
	 * @param responseHandler
	 */
	public void setResponseHandler(HttpResponseHandler<?> responseHandler){
		this.responseHandler = responseHandler;
	}
	
	/**
	 * 得到响应数据处理器
	 * @return
	 */
	public HttpResponseHandler<?> getResponseHandler(){
		return responseHandler;
	}
	
	/**
	 * 相同HTTP会话定义,HTTP会话ID相同
	 */
	@Override
	public boolean equals(Object obj) {
		// The subclass type is ignored; only the session ids are compared.
		if(obj == null || !(obj instanceof HttpSession)){
			return false;
		}
		HttpSession httpSession = (HttpSession)obj;
		if(getSessionId().equals(httpSession.getSessionId())){
			return true;
		}
		return false;
	}
	
	public enum HttpMethod {
		GET, // 当客户端要从服务器中读取文档时，当点击网页上的链接或者通过在浏览器的地址栏直接输入URL地址的方式来读取网页，此时使用的就是GET方法。
		POST, // 当在网页的某个表单中单击“发送”按钮之后，浏览器将会使用POST的方法来传送请求。
		@Deprecated
		HEAD, // 可以认为是GET方法的一种变形，它和GET方法一样是对某一资源发送请求，区别是服务器在响应HEAD方法时不会传回资源的内容部分，即不传回相应的主体部分；也就是说，返回的响应中绝对不会含有内容(Content)。
		@Deprecated
		OPTIONS,//  服务器可以将其支持的请求方法的说明添加到Allow头部中进行返回
		@Deprecated
		PUT,  // 从客户端向服务器传送的数据取代指定的文档的内容
		@Deprecated 
		DELETE,  // 使服务器删除指定的页面。
		@Deprecated
		TARCE,  // 允许客户端查看服务器的表现，它的最终目的是用于测试或是诊断
	}
	
}
