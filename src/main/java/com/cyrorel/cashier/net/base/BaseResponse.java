/*
 * Parses a JSON server reply into a numeric result code, an optional raw code string, a status and
 * a message, and turns failures into display text. The constructor reads several alternative keys
 * in a fixed order, so a later key overwrites an earlier one. isCodeSuccess counts only code 1 as
 * success. The getFuckedMessage variants strip a leading minus from a code and pass it with the
 * message to getErrorMsg, which prefers a msg nested in a JSON message, then a per-code string
 * resource, then the raw message.
 */
package com.cyrorel.cashier.net.base;

import android.text.TextUtils;

import com.cyrorel.utils.ResUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseResponse {
	private int code;
	private String message = "";
	private String codeStr = "";
    private String status = "";

	/**
	 * Precedence is result, then code, then msgcode, then status, each overwriting code; for
	 * example {"code":"success","status":"fail"} ends with code 0. A JSONException stops parsing
	 * and keeps what was set so far, with code 0 and empty strings as defaults.
	 */
	public BaseResponse(String responseString) {
		try {
			JSONObject responseJson = new JSONObject(responseString);
			if (responseJson.has("result")) {
				code = responseJson.getInt("result");
			}

			if (responseJson.has("code")) {
				if (responseJson.get("code") instanceof String) {
					String codestr = responseJson.getString("code");
					if (codestr.equals("success") || codestr.equals("1")) {
						code = 1;
					}else if (codestr.equals("fail") || codestr.equals("0")) {
						code = 0;
					}else {
						// codeStr is kept only for string codes other than success, fail, 1 and 0;
						// a non-numeric one such as "E01" is stored here but leaves code 0.
						codeStr = codestr;
						try {
							code = Integer.valueOf(codestr);
						} catch (Exception e) {
							code = 0;
						}
					}
				}else {
					code = responseJson.getInt("code");
				}
			}

			if (responseJson.has("msgcode")) {
				code = responseJson.getInt("msgcode");
			}

			if (responseJson.has("status")) {
				// status为success时code为1，否则为0
				code = responseJson.getString("status").equals("success") ? 1 : 0;
				status = responseJson.getString("status");
			}
			// When both msg and message are present, message wins because it is read last.
			if (responseJson.has("msg")) {
				message = responseJson.getString("msg");
			}
			if (responseJson.has("message")) {
				message = responseJson.getString("message");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getCodeStr() {
        return codeStr;
    }

	protected void setCode(int code) {
		this.code = code;
	}
	
	public Boolean isCodeSuccess() {
		return code == 1;
	}

	/** 获取服务器返回的文案，为空时返回未知错误文案 */
	public String getMessage() {
		// An empty or missing message falls back to a string resource, so callers never get an
		// empty text.
		if (TextUtils.isEmpty(message)) {
			return ResUtil.getString("snailcashier_toast_error_unknown");
		}

		return message;
	}

	protected void setMessage(String message){
		this.message = message;
	}

	/** 自定义处理报错文案 */
	public String getFuckedMessage(int code, String message) {
		return getFuckedMessage(code + "", message);
	}

	/** 自定义处理报错文案 */
	public String getFuckedMessage(String code, String message) {
		// Drops one leading minus sign, so "-1003" becomes "1003" before the resource lookup.
		if(code.substring(0, 1).equals("-")){
			code = code.substring(1);
		}

		if (TextUtils.isEmpty(message)) {
			return ResUtil.getString("cyrorel_error_code_unknown");
		}

		return getErrorMsg(code, message);
	}

	/** 根据当前Code和文案处理报错文案 */
	public String getFuckedMessage() {
		String code = this.code + "";
		if(code.substring(0, 1).equals("-")){
			code = code.substring(1);
		}

		if (TextUtils.isEmpty(message)) {
			return ResUtil.getString("cyrorel_error_code_unknown");
		}
		return getErrorMsg(code, message);
	}

	/**
	 * For code "1003" and a plain message it returns resource cyrorel_error_code_1003; a message
	 * like {"msg":"x"} returns "x"; if anything here throws, the raw message is returned.
	 */
	private String getErrorMsg(String code, String message){
		try {
			if (message.contains("{") && message.contains("msg")) {
				JSONObject responseJson = new JSONObject(message);
				if (responseJson.has("msg")) {
					return responseJson.getString("msg");
				}
			}
			return ResUtil.getString("cyrorel_error_code_" + code);
		} catch (Exception e) {
		}
		return message;
	}
}
