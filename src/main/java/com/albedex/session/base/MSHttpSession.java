package com.albedex.session.base;

import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * JSON包体的会话，凭证和签名放在请求头：accessId、accessType、accessPasswd、second、signVersion、
 * accessVerify=MD5(JSON包体 + pathUri + 按key排序的其余头部值 + seed)
 */
public abstract class MSHttpSession extends BillingHttpSession {

	@Override
	public void buildParamPair() {
	}

	public void addHeaderArgs(String pathUri, List<HttpPair> requestParams) {
		JSONObject data = new JSONObject();
		try {
			for (HttpPair pair : requestParams) {
				data.put(pair.getName(), pair.getValue());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String json = data.length() > 0 ? data.toString() : "";
		setHttpMethod(HttpSession.HttpMethod.POST);
		addJsonParam(json);
		BillingSecurity security = getSecurity();
		Map<String, String> headers = new TreeMap<String, String>();
		headers.put("accessId", security.accessId);
		headers.put("accessType", security.accessType);
		headers.put("accessPasswd", security.accessPasswd);
		headers.put("second", "" + (System.currentTimeMillis() / 1000));
		headers.put("signVersion", "1.0");
		StringBuilder sign = new StringBuilder();
		sign.append(json).append(pathUri);
		for (String value : headers.values()) {
			sign.append(value);
		}
		sign.append(security.seed);
		headers.put("accessVerify", BillingEncode.MD5(sign.toString()));
		addHeader("Content-Type", "application/json");
		for (Map.Entry<String, String> header : headers.entrySet()) {
			addHeader(header.getKey(), header.getValue());
		}
	}
}
