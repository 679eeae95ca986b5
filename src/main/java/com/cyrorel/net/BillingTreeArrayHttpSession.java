/*
 * Adds a billing request's parameters (accessId, accessType, each billing pair, then a sign),
 * where sign is the MD5 of the billing pairs sorted by name as name+value, followed by the seed.
 */
package com.cyrorel.net;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 
 * 请求参数：accessId、accessType、计费参数、sign
 *        
 * sign=MD5(按参数名排序的 参数名+参数值 拼接 + seed)
 *
 */
public abstract class BillingTreeArrayHttpSession extends BillingHttpSession {
	
	/**
	 * 构建参数
	 */
	@Override
	public void buildParamPair(){
		BillingSecurity security = getSecurity();
		
		addParam("accessId", security.accessId);
		addParam("accessType", security.accessType);
		for (HttpPair httpPair : getBillingPairList()) {
			addParam(httpPair.getName(), httpPair.getValue());
		}
		// The sign covers only the billing pairs, not accessId or accessType.
		addParam("sign", buildSign(security, getBillingPairList()));
	}
	
	/**
	 * 构建加密字段
	 * @param security
	 * @param billingPairList
	 * @return
	 */
	protected String buildSign(BillingSecurity security, List<HttpPair> billingPairList){
		StringBuilder builder = new StringBuilder();
		
		// TreeMap sorts names in natural String order, so list order doesn't matter and a
		// duplicate name keeps its last value; pairs b=2, a=1 with seed s hash "a1b2s".
		Map<String, String> paramApMap = new TreeMap<String, String>();
		for (HttpPair httpPair : billingPairList) {
			paramApMap.put(httpPair.getName(), httpPair.getValue());
		}
		Set<String> keySet = paramApMap.keySet();
		for (String key : keySet) {
			builder.append(key);
			builder.append(paramApMap.get(key));
		}
		
		builder.append(security.seed);// seed
		return BillingEncode.MD5(builder.toString());// MD5编码
	}
	
}
