/*
 * Holds the status code and message shared by server replies and fills them from a JSON object
 * string; subclasses add their own fields and parsers.
 */
package com.snail.pay.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBase {

	/**
	 * 服务器返回码
	 */
	private String code;
	/**
	 * 服务器返回消息
	 */
	private String message;

	public String getCode() {
		return code;
	}

	/**
	 * 设置服务器返回码
	 * 
	 * @param code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * 设置服务器返回消息
	 * 
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * 将string转换为对象
	 * 
	 * @param string
	 * @return
	 */
	public static JsonBase parseObject(String string) {
		JsonBase jsonBase = new JsonBase();
		try {
			JSONObject jsonObject = new JSONObject(string);
			// An empty object such as {} gives code "0" and an empty message instead of leaving
			// both null.
			if (jsonObject.length() == 0) {
				jsonBase.setCode("0");
				jsonBase.setMessage("");
			} else {

				// Keys are read in order, so a later one wins: code overrides result, msgcode
				// overrides both, and message overrides msg.
				if (jsonObject.has("result")) {
					jsonBase.setCode(jsonObject.getString("result"));
				}
				if (jsonObject.has("code")) {
					jsonBase.setCode(jsonObject.getString("code"));
				}
				if (jsonObject.has("msgcode")) {
					jsonBase.setCode(jsonObject.getString("msgcode"));
				}
				if (jsonObject.has("msg")) {
					jsonBase.setMessage(jsonObject.getString("msg"));
				}
				if (jsonObject.has("message")) {
					jsonBase.setMessage(jsonObject.getString("message"));
				}
			}
		} catch (JSONException e) {
			// On a parse error the partly filled object is still returned, with unread fields left
			// null.
			e.printStackTrace();
		}
		return jsonBase;
	}

}
