/*
 * Wraps three mobile-binding requests (send a verification code, bind a number with a code, and
 * look up the bound number) and turns each request's integer result into calls on the SDK
 * listener: success, the bound number, or a failure code with a Chinese user message. Each call
 * builds a fresh BindMobileRequest and keeps no state of its own. The two-argument callback is
 * ignored by the first two operations and is the success path only for the number lookup.
 */
package com.tortetro.sdklogic.bind;

import com.tortetro.sdkcore.bind.mobile.BindMobileRequest;
import com.tortetro.sdkcore.open.BindCallbackListener;
import com.tortetro.sdklogic.open.listener.OnBindMobileListener;
import com.tortetro.sdklogic.open.listener.OnGetBindMobileNumListener;
import com.tortetro.sdklogic.open.listener.OnGetMobileCodeListener;

public class BindMobileLogic {

	/**
	 * <功能描述> 获取验证码
	 * @param mobileNum， listener
	 */
	public static void getMobileCode(String mobileNum, final OnGetMobileCodeListener listener) {

		new BindMobileRequest().getMobileCode(mobileNum, new BindCallbackListener() {

			// This variant is left empty, so anything reported through it never reaches the
			// listener.
			@Override
			public void onResult(int what, String info) {
			}

			@Override
			public void onResult(int what) {
				// Result 4 is the only success value; every other code, including unlisted ones,
				// ends in onFailure with the code passed through unchanged, e.g. 14 gives the
				// per-number binding limit message.
				if (what == 4) {
					listener.onSuccess();
				} else {
					switch (what) {
						case 8:
							listener.onFailure(what, "暂时无法获取验证码");
							break;
						case 9:
							listener.onFailure(what, "暂时无法获取验证码");
							break;
						case 10:
							listener.onFailure(what, "登录存在异常,请尝试重新登录");
							break;
						case 13:
							listener.onFailure(what, "帐号已绑定手机,请勿重复绑定.");
							break;
						case 14:
							listener.onFailure(what, "手机号已达到允许的绑定账号上限");
							break;
						case 15:
							listener.onFailure(what, "验证码发送失败！");
							break;
						case 16:
							listener.onFailure(what, "网络连接异常");
							break;
						case 17:
							listener.onFailure(what, "无法获取设备唯一号");
							break;
						default:
							listener.onFailure(what, "验证码发送失败！");
					}
				}

			}

		});

	}


	/**
	 * <功能描述> 绑定手机号
	 * @param mobileNum, verifyCode
	 */
	public static void bindMobile(String mobileNum, String verifyCode, final OnBindMobileListener listener) {

		new BindMobileRequest().bindMobile(mobileNum, verifyCode, new BindCallbackListener() {

			@Override
			public void onResult(int what, String s) {
			}

			@Override
			public void onResult(int what) {
				// As in getMobileCode, 4 means success; an unlisted code such as 21 falls to the
				// default and reports a code-sending failure message.
				if (what == 4) {
					listener.onSuccess();
				} else {
					switch (what) {
						case 19:
							listener.onFailure(what, "手机验证失败");
							break;
						case 20:
							listener.onFailure(what, "绑定手机失败");
							break;
						case 18:
							listener.onFailure(what, "手机已认证");
							break;
						case 14:
							listener.onFailure(what, "手机号已达到允许的绑定账号上限");
							break;
						case 16:
							listener.onFailure(what, "网络连接异常");
							break;
						case 8:
							listener.onFailure(what, "访问失败");
							break;
						case 10:
							listener.onFailure(what, "登录存在异常,请尝试重新登录");
							break;
						case 17:
							listener.onFailure(what, "无法获取设备唯一号");
							break;
						default:
							listener.onFailure(what, "验证码发送失败！");
					}
				}

			}

		});

	}

	/**
	 * <功能描述> 获取绑定的手机号
	 */
	public static void getBindMobileNum(final OnGetBindMobileNumListener listener) {

		new BindMobileRequest().getBindMobileNum(new BindCallbackListener() {

			@Override
			public void onResult(int what, String s) {
				// The bound number arrives as the string argument and is forwarded as is; the int
				// argument is not examined.
				listener.onBind(s);
			}

			@Override
			public void onResult(int what) {
				// Only failures arrive through this variant, and codes not listed get the default
				// message.
				switch (what) {
					case 3:
						listener.onFailure(what, "未查询到绑定手机号");
						break;
					case 11:
						listener.onFailure(what, "登录状态已失效，请重新登录");
						break;
					case 10:
						listener.onFailure(what, "登录存在异常,请尝试重新登录");
						break;
					case 16:
						listener.onFailure(what, "网络连接异常");
						break;
					case 8:
						listener.onFailure(what, "访问失败");
						break;
					default:
						listener.onFailure(what, "验证码发送失败！");
				}

			}

		});

	}

}
