package com.cyrorel.cashier.net.base;

import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 计费会话：收集参与签名的参数，由子类的 buildParamPair 写入请求
 */
public abstract class BillingHttpSession extends HttpSession {

	public static final String JSON = "json";

	private List<HttpPair> billingPairList = new ArrayList<HttpPair>();

	public abstract BillingSecurity getSecurity();

	public void buildParamPair() {
	}

	/**
	 * 添加参数，名称或值为null时忽略
	 */
	public void addBillingPair(String name, String value) {
		if (name == null || value == null)
			return;
		billingPairList.add(new HttpPair(name, value));
	}

	public List<HttpPair> getBillingPairList() {
		return billingPairList;
	}
}
