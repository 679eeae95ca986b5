/*
 * Adds signed request parameters for its subclasses. buildParamPair puts the security entity's
 * accessId and accessType into the request parameters, then every billing pair, and ends with a
 * sign value from buildSign. getSecurity returns the sandbox or the production entity according to
 * DataCache's isSandbox flag.
 */
package com.albedex.session.base;

import com.cyrorel.net.http.HttpPair;
import com.albedex.data.DataCache;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 对部分接口新的验签规则
 * 
 */
abstract public class ResetHttpSession extends LoginHttpSession {

	/**
	 * 对接口参数加验签 要注意 此方法必须在addParam完成之后 且接口参数不为空时 才可被调用
	 */
	@Override
	public void buildParamPair() {
		BillingSecurity securityEntity = getSecurity();
		addParam("accessId", securityEntity.accessId);
		addParam("accessType", securityEntity.accessType);

		for (HttpPair billingPair : getBillingPairList()) {
			addParam(billingPair.getName(), billingPair.getValue());
		}

		addParam("sign", buildSign(securityEntity, getBillingPairList()));
	}

	/**
	 * Sorts the pairs by name through a TreeMap, so a repeated name keeps only its last value. It
	 * joins each name with its value, appends the seed and hashes the result with MD5: pairs b=2
	 * and a=1 with seed S give the MD5 of a1b2S.
	 */
	protected String buildSign(BillingSecurity securityEntity, List<HttpPair> billingPairList) {
		StringBuilder checkValue = new StringBuilder();

		Map<String, String> map = new TreeMap<String, String>();
		for (HttpPair pair : billingPairList) {
			map.put(pair.getName(), pair.getValue());
		}

		for (String key : (Set<String>) map.keySet()) {
			checkValue.append(key);
			checkValue.append(map.get(key));
		}

		checkValue.append(securityEntity.seed);

		return BillingEncode.MD5(checkValue.toString());
	}

	@Override
	public BillingSecurity getSecurity() {
		if (DataCache.getInstance().isSandbox) {
			return BillingSecurity.securitySandbox;
		}
		return BillingSecurity.security;
	}
}
