/*
 * Base class for billing requests. Subclasses collect billing pairs here and override
 * buildParamPair to turn them, together with the credentials from getSecurity, into request
 * parameters. The base buildParamPair adds nothing.
 */
package com.cyrorel.net;

import java.util.ArrayList;
import java.util.List;

/**
 * 壳计费请求HTTP会话
 * 
 *
 */
public abstract class BillingHttpSession extends HttpSession {

	public static final String JSON = "json";
	
	private List<HttpPair> billingPairs = new ArrayList<HttpPair>();
	
	/**
	 * 添加计费参数
	 * @param name
	 * @param value
	 */
	public void addBillingPair(String name, String value){
		if(name == null || value == null){
			return;
		}
		addBillingPair(new HttpPair(name, value));
	}
	
	/**
	 * 添加计费参数
	 * @param pair
	 */
	public void addBillingPair(HttpPair pair){
		billingPairs.add(pair);
	}
	
	/**
	 * 得到计费参数
	 * @return
	 */
	public List<HttpPair> getBillingPairList(){
		// Returns the live list, so changes made by callers change what buildParamPair sends.
		return billingPairs;
	}
	
	/**
	 * 构建参数
	 */
	public void buildParamPair(){
	}
	
	
	/**
	 * 得到壳安全参数
	 * @return
	 */
	public abstract BillingSecurity getSecurity();
	
}
