/*
 * Builds a billing request whose whole payload is one "params" parameter: a JSON object of every
 * added pair plus a "signature" field. The constructor adds the H_APPID header from the sandbox or
 * production credentials, chosen by DataCache's isSandbox flag. addBillingPair records pairs and
 * can mark them for signing. buildParamPair copies the pairs into the JSON once, so call it after
 * the last addBillingPair.
 */
package com.cyrorel.net;

import com.cyrorel.data.DataCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 国外
 */
public class BillingAbroadHttpSession extends HttpSession {
	
	/**
	 * Every accepted pair, in insertion order; in the JSON a later pair with a repeated name
	 * overwrites the earlier value.
	 */
	private List<HttpPair> pairs = new ArrayList<HttpPair>();
	/**
	 * The subset of pairs whose values are signed; it holds the same HttpPair objects as pairs.
	 */
	private List<HttpPair> signPairs = new ArrayList<HttpPair>();
	
	public BillingAbroadHttpSession() {
		super();
		if (DataCache.getInstance().isSandbox) {
			addHeader("H_APPID", BillingSecurityAbroad.securitySandbox.appId);
		} else {
			addHeader("H_APPID", BillingSecurityAbroad.security.appId);
		}
	}
	
	public void addBillingPair(String name, String value){
		addBillingPair(name, value, true);
	}
	
	public void addBillingPair(String name, String value, boolean signature){
		if(name == null || value == null){
			return;
		}
		HttpPair httpPair = new HttpPair(name, value);
		pairs.add(httpPair);
		if (signature) {
			signPairs.add(httpPair);
		}
	}
	
	/**
	 * 构建参数
	 */
	public void buildParamPair(){
		JSONObject json = new JSONObject();
		try {
			for (HttpPair httpPair : pairs) {
				json.put(httpPair.getName(), httpPair.getValue());
			}
			json.put("signature", buildSignature());
		} catch (Exception e) {
		}
		addParam("params", json.toString());
	}
	
	/**
	 * 签名，应用中parameters的值拼接(需要进行签名的参数)
	 */
	private String buildSignature() {
		// Only values are hashed, not names: appId "A", signed values "1" and "2", and appKey "K"
		// give MD5("A12K"), and the appKey itself is never sent.
		StringBuilder builder = new StringBuilder();
		if (DataCache.getInstance().isSandbox) {
			builder.append(BillingSecurityAbroad.securitySandbox.appId);
		} else {
			builder.append(BillingSecurityAbroad.security.appId);
		}
		for (HttpPair httpPair : signPairs) { // 内容字符串
			builder.append(httpPair.getValue());
		}
		if (DataCache.getInstance().isSandbox) {
			builder.append(BillingSecurityAbroad.securitySandbox.appKey);
		} else {
			builder.append(BillingSecurityAbroad.security.appKey);
		}
		return BillingEncode.MD5(builder.toString());// MD5编码
	}

}
