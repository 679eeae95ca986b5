package com.snail.sdk.core.entry;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回数据的基类: 保存返回内容、头信息, 以及返回的 code 与 message
 */
public class BaseEntry {

	protected Header[] headers;

	protected JSONObject jsonObject;

	private String result;

	private String code;

	private String message;

	/**
	 * 解析返回内容 (UTF-8 的 JSON), 取出 code 与 message
	 */
	public void parseEntry(byte[] bytes, Header[] headers) throws JSONException {
		this.headers = headers;
		try {
			setResult(new String(bytes, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new JSONException(e.getMessage());
		}
		jsonObject = new JSONObject(result);
		code = jsonObject.optString("code", null);
		message = jsonObject.optString("message", null);
	}

	/**
	 * 接口返回 code 为 "1" (点卡充值为 "success") 时成功
	 */
	public boolean isOk() {
		return "1".equals(code) || "success".equals(code);
	}

	public JSONObject getJson() {
		return jsonObject;
	}

	public Header[] getHeaders() {
		return headers;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
