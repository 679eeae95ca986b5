/*
 * Sends the credentials from getSecurity, each billing pair and returnType=json as separate
 * request parameters, followed by sVerifyStr. sVerifyStr is an MD5 checksum that buildVerifyStr
 * computes over the same values, in the same order, taken from getBillingPairList.
 */
package com.cyrorel.net;

import java.util.List;

/**
 * 
 * 请求参数：accessId、accessPasswd、accessType、计费参数、returnType=json、sVerifyStr
 *         
 * sVerifyStr=MD5(accessId + accessPasswd + accessType + 计费参数Value拼接 + "json" + seed)
 *
 */
public abstract class BillingArrayHttpSession extends BillingHttpSession {
	
	/**
	 * 构建参数
	 */
	@Override
	public void buildParamPair(){
		BillingSecurity security = getSecurity();
		
		addParam("accessId", security.accessId);
		addParam("accessPasswd", security.accessPasswd);
		addParam("accessType", security.accessType);
		for (HttpPair httpPair : getBillingPairList()) {
			addParam(httpPair.getName(), httpPair.getValue());
		}
		addParam("returnType", JSON);
		addParam("sVerifyStr", buildVerifyStr(security, getBillingPairList()));
	}
	
	/**
	 * 构建加密字段
	 * @param security
	 * @param billingPairList
	 * @return
	 */
	protected String buildVerifyStr(BillingSecurity security, List<HttpPair> billingPairList){
		// Names are not hashed: accessId "a", accessPasswd "p", accessType "t", pairs x=1 and y=2,
		// and seed "s" give MD5("apt12jsons"); the seed is hashed but never sent.
		StringBuilder builder = new StringBuilder();
		builder.append(security.accessId);// accessId
		builder.append(security.accessPasswd);// accessPasswd
		builder.append(security.accessType);// accessType
		for (HttpPair httpPair : billingPairList) { // 内容字符串
			builder.append(httpPair.getValue());
		}
		builder.append(JSON);// returnType
		builder.append(security.seed);// seed
		return BillingEncode.MD5(builder.toString());// MD5编码
	}
	
}
