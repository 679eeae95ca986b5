/*
 * Parses a JSON reply string into a numeric code and a message, accepting several alternative key
 * names for each. Subclasses can change both values through the protected setters. fuckMsgByCode
 * works separately from the parsed state and maps a code to display text.
 */
package com.cyrorel.cashier.net;

import org.json.JSONException;
import org.json.JSONObject;

/** 
 * 此为响应类
 */ 

public class BaseResponse {
	/**
	 * Stays 0 when the reply has none of the code keys.
	 */
	private int code;

	private String message = "";

	public int getCode() {
		return code;
	}

	protected void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	protected void setMessage(String message) {
		this.message = message;
	}

	public BaseResponse(String string) {

		try {

			JSONObject jsonObject = new JSONObject(string);

			// Keys are read in the fixed order result, code, msgcode, status, so when several are
			// present the last one wins; for example {"result":5,"code":7} gives code 7.
			if (jsonObject.has("result")) {
				code = jsonObject.getInt("result");
			}

			if (jsonObject.has("code")) {
				code = jsonObject.getInt("code");
			}

			if (jsonObject.has("msgcode")) {
				code = jsonObject.getInt("msgcode");
			}

			// Exactly "success" gives 1 and any other string gives 0, overriding any numeric code
			// read before.
			if (jsonObject.has("status")) {
				code = jsonObject.getString("status").equals("success") ? 1 : 0;
			}

			if (jsonObject.has("msg")) {
				message = jsonObject.getString("msg");
			}

			// When both msg and message are present, message wins.
			if (jsonObject.has("message")) {
				message = jsonObject.getString("message");
			}

		} catch (JSONException e) {
			// On malformed JSON or a wrongly typed value the error is only printed, and the fields
			// keep whatever was set before the failure.
			e.printStackTrace();
		}
	}
	
	// 将错误码转换为提示信息，未知错误码时返回传入的信息
	public String fuckMsgByCode(int code, String msg) {
		// Uses only its arguments, not this response's fields; for example 56002 returns the
		// wrong-code text, while 12345 returns msg unchanged.
		switch (code) {
		case 10001:
			msg = "账号不能为空调试接口错误码";
			break;
		case 10002:
			msg = "系统出错啦，请稍后再试或联系客服";
			break;

		case 13104:
			msg = "系统出错啦，请稍后再试或联系客服";
			break;

		case 13105:
			msg = "通行证已被锁定，请前往会员中心或下载蜗牛盾进行解锁";
			break;
		
		case 13106:
			msg = "通行证已被冻结，请联系客服";
			break;

		case 13112:
			msg = "发送短信过于频繁，请稍后再试";
			break;

		case 13120:
			msg = "发送短信达到上限，请于24小时后请求";
			break;
		case 13126:
			msg = "登录验证码失败网络异常，请重试";
			break;
		case 14101:
			msg = "系统出错啦，请联系客服";
			break;
		case 20110:
			msg = "帐号不存在，请重新输入";
			break;

		case 56001:
			msg = "请输入验证码";
			break;
		case 56002:
			msg = "验证码错误，请重新输入";
			break;
		case 56003:
			msg = "请输入充值卡卡号";
			break;
		case 56004:
			msg = "请输入充值卡密码";
			break;
		case 56005:
			msg = "请输入充值卡密码";
			break;
		case 56006:
			msg = "充值卡卡号或密码错误，请重新输入";
			break;
		case 56008:
			msg = "非法操作，请重新购买";
			break;
		case 56098:
			msg = "下单失败，请重新申请付款";
			break;
		case 56099:
			msg = "系统繁忙，请稍后再试或联系客服";
			break;

		case 52002:
			msg = "充值卡号或密码错误，请重新输入";
			break;
		case 52003:
			msg = "充值卡异常，请联系客服";
			break;
		case 52004:
			msg = "充值卡已被使用，请重新输入";
			break;
		case 52008:
			msg = "充值卡已失效，请联系客服";
			break;
		case 52065:
			msg = "充值卡已禁用，请联系客服";
			break;
		case 52079:
			msg = "充值卡异常，请联系客服";
			break;

		case 54066:
			msg = "发送验证码失败验证码下发失败，请重新获取";
			break;
		case 54067:
			msg = "该手机号码已绑定，请输入其它手机号码";
			break;
		case 54069:
			msg = "验证码错误或已过期，请重新获取";
			break;
		case 54070:
			msg = "该手机号码已达到绑定上限，请重新输入";
			break;

		case 56103:
			msg = "通行证不存在或错误，请重新输入";
			break;
		case 56105:
			msg = "验证码下发失败，请稍后再试或联系客服";
			break;
		case 56107:
			msg = "验证码错误，请重新输入";
			break;
		case 1083:
			msg = "请输入正确的充值卡密码";
			break;
		case 410002:
			msg = "系统出错啦，请稍后再试或联系客服";
			break;
		default:
			break;
		}
		return msg;
	}
}
