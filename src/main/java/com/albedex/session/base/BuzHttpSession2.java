package com.albedex.session.base;

import com.cyrorel.net.http.HttpPair;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数：accessId、accessType、计费参数、sign
 *
 * sign=MD5(按名称排序的 名称+值 拼接 + seed)
 */
public abstract class BuzHttpSession2 extends BillingHttpSession {

	@Override
	public void buildParamPair() {
		BillingSecurity security = getSecurity();
		addParam("accessId", security.accessId);
		addParam("accessType", security.accessType);
		for (HttpPair pair : getBillingPairList()) {
			addParam(pair.getName(), pair.getValue());
		}
		addParam("sign", buildSign(security, getBillingPairList()));
	}

	protected String buildSign(BillingSecurity security, List<HttpPair> billingPairList) {
		Map<String, String> map = new TreeMap<String, String>();
		for (HttpPair pair : billingPairList) {
			map.put(pair.getName(), pair.getValue());
		}
		StringBuilder builder = new StringBuilder();
		for (String key : map.keySet()) {
			builder.append(key).append(map.get(key));
		}
		builder.append(security.seed);
		return BillingEncode.MD5(builder.toString());
	}
}
