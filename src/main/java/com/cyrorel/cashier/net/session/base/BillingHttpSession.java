/*
 * Base for sessions that collect billing pairs apart from ordinary params. A subclass's
 * buildParamPair turns them into request params using the key from getSecurity(). Here
 * buildParamPair does nothing.
 */
package com.cyrorel.cashier.net.session.base;

import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;

import java.util.ArrayList;
import java.util.List;

public abstract class BillingHttpSession extends HttpSession {

	/**
	 * Sent as returnType and also part of the verifyStr input built in BillingDataInfoHttpSession.
	 */
	public static final String JSON = "json";

	private List<HttpPair> billingPairList = new ArrayList<HttpPair>();

	public abstract BillingSecurity getSecurity();

	public void buildParamPair() {
	}

	/**
	 * 添加参数，名称或值为null时忽略
	 * 
	 * @param name
	 * @param value
	 */
	public void addBillingPair(String name, String value) {
		// Pairs with a null name or value are dropped here, but the HttpPair overload adds
		// whatever it is given.
		if (name == null || value == null)
			return;
		HttpPair pair = new HttpPair(name, value);
		addBillingPair(pair);
	}

	public void addBillingPair(HttpPair pair) {
		billingPairList.add(pair);
	}

	public List<HttpPair> getBillingPairList() {
		return billingPairList;
	}
}
