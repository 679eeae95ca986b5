/*
 * Builds a signed JSON POST request. addHeaderArgs turns the request pairs into a JSON body,
 * passing each value through checkDes, which encrypts five card and identity fields with a key
 * from Loader. It then adds credential, time and token headers plus an accessVerify signature.
 * signString hashes the body, the path and the header values with the seed from the same
 * BillingSecurity that supplies the credentials, and getSecurity picks that set from the sandbox
 * and TJbox flags in DataCache.
 */
package com.cyrorel.cashier.net.base;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.net.BillingEncode;
import com.cyrorel.cashier.net.session.base.BillingHttpSession;
import com.cyrorel.cashier.net.session.base.BillingSecurity;
import com.cyrorel.cashier.utils.Loader;
import com.cyrorel.cashier.utils.YibaoDesUtil;
import com.cyrorel.net.http.HttpPair;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MSHttpSession extends BillingHttpSession {
	
	/** 需要参与加密的参数
	 * cardno
	 * cvv2
	 * validthru
	 * idcardno
	 * username
	 */
	public void addHeaderArgs(String pathUri, List<HttpPair> requestParams) {
		// pathUri is part of the signed string, so it must match the path the request is sent to.
		// A pair whose encryption or put throws is left out of the body.
		JSONObject data = new JSONObject();
		for (HttpPair param : requestParams) {
			try {
				String value = checkDes(param);
	        	data.put(param.getName(), value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String data1 = "";
		// With no pairs the body and its signed part are the empty string, not "{}".
		if (data.length() > 0) {
			data1 = data.toString();
		}
		setHttpMethod(HttpSession.HttpMethod.POST);
        addJsonParam(data1);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("accessId", getSecurity().accessId);
        headers.put("accessType", getSecurity().accessType);
        headers.put("accessPasswd", getSecurity().accessPasswd);
        // second is the current Unix time in whole seconds, e.g. 1700000000123 ms gives
        // "1700000000".
        headers.put("second", "" + (int)(System.currentTimeMillis() / 1000));
        headers.put("tgt", DataCache.getInstance().getPaymentParams().tgt);
        headers.put("signVersion", "1.0");
        // accessVerify is computed after every other header is in the map, so it signs all of
        // them, and is put into the map only afterwards.
        headers.put("accessVerify", signString(data1, pathUri, headers));
        addHeader("Content-Type", "application/json");
        // Headers are added in HashMap order; that order does not matter because signString sorts
        // the keys itself.
        for (String key : headers.keySet()) {
			String value = headers.get(key);
			addHeader(key, value);
		}
	}
	
	private String signString(String jsonData, String pathUri, Map<String, String> headers) {
		if (jsonData == null) {
			jsonData = "";
		}
		Map<String, String> requestParamMap = new HashMap<String, String>();
		if (headers != null) {
			requestParamMap.putAll(headers);
		}
		// JSON包体+URL，再按key正序拼接header的value（callback、accessVerify除外），最后加seed做MD5
		List<String> keys = new ArrayList<String>(requestParamMap.keySet());
		Collections.sort(keys);
		LogUtil.d("@CyroRel.yibao_Http", "排序后的key:" + keys.toString());
		StringBuilder signStr = new StringBuilder();
		// With the headers from addHeaderArgs the string is body + pathUri + the values of
		// accessId, accessPasswd, accessType, second, signVersion and tgt in that sorted order,
		// then the seed; the key names are not included.
		signStr.append(jsonData).append(pathUri);
		for (String key : keys) {
			String value = requestParamMap.get(key);
			if (key.equals("callback") 
					|| key.equals("accessVerify")) {
				continue;
			}
			signStr.append(value);
		}
		signStr.append(getSecurity().seed);
		String tmp = BillingEncode.MD5(signStr.toString());
		if (DataCache.getInstance().isSandbox) {
			LogUtil.d("@CyroRel.yibao_Http", "accessVerify:" + tmp);
		}
		return tmp;
	}
	
	/**
	 * Only the five names listed below are encrypted; every other value is returned as it is.
	 */
	private String checkDes(HttpPair param) {
		String key = Loader.yibaoDesEn();
		String value = param.getValue();
		// 需要加密的字段
		if (param.getName().equals("cardno")
				|| param.getName().equals("cvv2")
				|| param.getName().equals("validthru")
				|| param.getName().equals("idcardno")
				|| param.getName().equals("username")) {
			try {
				value = YibaoDesUtil.encryption(value, key);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return value;
	}

	@Override
	public BillingSecurity getSecurity() {
		// Sandbox is checked before TJbox, so if both flags are set the sandbox set wins.
		if(DataCache.getInstance().isSandbox){
			return BillingSecurity.securitySandboxYibao;
		}else if(DataCache.getInstance().isTJbox){
			return BillingSecurity.securityTJ();
		}else{
			return BillingSecurity.security();
		}
	}
}
