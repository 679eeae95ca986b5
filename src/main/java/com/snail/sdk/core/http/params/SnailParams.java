/*
 * Request parameters that keep their own insertion-ordered copy of every key and value, and build
 * the outgoing name-value list from that copy. put writes to both the parent and the local map,
 * add touches only the local map, and remove clears both. code and message are plain holders for a
 * result code and its text.
 */
package com.snail.sdk.core.http.params;

import com.loopj.android.snailhttp.RequestParams;
import com.snail.sdk.core.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * 重写了AsyncHttpRequest的参数别的，对参数进行了缓存，方便统一处理
 */
public class SnailParams extends RequestParams {

	// debug tag
	private static String TAG = "SNAILSDK_SnailParams";
	// 数据集
	private Map<String, String> params = new LinkedHashMap<String, String>();
	// 接口返回code
	private int code = 0;
	// 接口放回message
	private String message;

	@Override
	public void add(String key, String value) {
		if (params == null) {
			params = new LinkedHashMap<String, String>();
		}
		// Keeps the first value for a key, so a later add with the same key is ignored and only
		// put can replace it.
		if (!params.containsKey(key)) {
			params.put(key, value);
		}
	}
	
	@Override
	public void put(String key, String value) {
		super.put(key, value);
		add(key, value);
		// Overwrites whatever add skipped, so put("a","2") after put("a","1") leaves "2" in the
		// map.
		params.put(key, value);
	}
	
	@Override
	public void remove(String key) {
		super.remove(key);
		if (params.containsKey(key)) {
			params.remove(key);
		}
	}

	@Override
	protected List<BasicNameValuePair> getParamsList() {
		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		if (params != null && !params.isEmpty()) {
			// Keys come out in the order they were first added; an empty or null map yields an
			// empty list.
			for (String key : params.keySet()) {
				String value = params.get(key);
				paramsList.add(new BasicNameValuePair(key, value));
			}
			LogUtil.i(TAG, String.format("参数整理完成...."));
		}
		return paramsList;
	}

	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(int code) {
		this.code = code;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

}
