package com.albedex.session.base;

import com.cyrorel.net.http.HttpPair;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 计费参数：dataInfo={"name":"value",...}
 *
 * 安全验证：securityInfo={"accessId":"xxx","accessPasswd":"xxx","accessType":"xxx","returnType":"json","verifyStr":"xxx"}
 *
 * verifyStr=MD5(accessId + accessPasswd + accessType + dataInfo + "json" + seed)
 */
public abstract class DataInfoHttpSession extends BillingHttpSession {

	@Override
	public void buildParamPair() {
		BillingSecurity security = getSecurity();
		String dataInfo = buildDataInfo(getBillingPairList());
		addParam("dataInfo", dataInfo);
		addParam("securityInfo", buildSecurityInfo(security, dataInfo));
	}

	protected String buildDataInfo(List<HttpPair> billingPairList) {
		JSONObject json = new JSONObject();
		try {
			for (HttpPair pair : billingPairList) {
				json.put(pair.getName(), pair.getValue());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

	protected String buildSecurityInfo(BillingSecurity security, String dataInfo) {
		String verifyStr = BillingEncode.MD5(security.accessId + security.accessPasswd + security.accessType + dataInfo + JSON + security.seed);
		JSONObject json = new JSONObject();
		try {
			json.put("accessId", security.accessId);
			json.put("accessPasswd", security.accessPasswd);
			json.put("accessType", security.accessType);
			json.put("returnType", JSON);
			json.put("verifyStr", verifyStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
