package com.albedex.session.base;

import com.cyrorel.net.http.HttpPair;

import java.util.List;

/**
 * 请求参数：accessId、accessPasswd、accessType、计费参数、returnType=json、sVerifyStr
 *
 * sVerifyStr=MD5(accessId + accessPasswd + accessType + 计费参数Value拼接 + "json" + seed)
 */
public abstract class BuzHttpSession extends BillingHttpSession {

	@Override
	public void buildParamPair() {
		BillingSecurity security = getSecurity();
		addParam("accessId", security.accessId);
		addParam("accessPasswd", security.accessPasswd);
		addParam("accessType", security.accessType);
		for (HttpPair pair : getBillingPairList()) {
			addParam(pair.getName(), pair.getValue());
		}
		addParam("returnType", JSON);
		addParam("sVerifyStr", buildVerifyStr(security, getBillingPairList()));
	}

	protected String buildVerifyStr(BillingSecurity security, List<HttpPair> billingPairList) {
		StringBuilder builder = new StringBuilder();
		builder.append(security.accessId);
		builder.append(security.accessPasswd);
		builder.append(security.accessType);
		for (HttpPair pair : billingPairList) {
			builder.append(pair.getValue());
		}
		builder.append(JSON);
		builder.append(security.seed);
		return BillingEncode.MD5(builder.toString());
	}
}
