package com.albedex.session.base;

import com.albedex.data.DataCache;
import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 带计费参数的HTTP会话：子类在 buildParamPair 中把计费参数和验签放进请求参数
 */
public abstract class BillingHttpSession extends HttpSession {

	public static final String JSON = "json";

	private final List<HttpPair> billingPairs = new ArrayList<HttpPair>();

	/**
	 * 添加计费参数，名称或值为null时忽略
	 */
	public void addBillingPair(String name, String value) {
		if (name == null || value == null) {
			return;
		}
		billingPairs.add(new HttpPair(name, value));
	}

	public List<HttpPair> getBillingPairList() {
		return billingPairs;
	}

	public abstract void buildParamPair();

	public BillingSecurity getSecurity() {
		if (DataCache.getInstance().isSandbox) {
			return BillingSecurity.securitySandbox;
		}
		return BillingSecurity.security;
	}
}
