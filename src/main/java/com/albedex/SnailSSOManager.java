/*
 * Static entry points for single sign-on login, logout, service-ticket request and ticket
 * verification. Each method first calls initContext and returns at once if it fails. It then
 * reports any empty required argument through the callback, and only then hands a session object
 * and an action value to cyrorelHttpRequest. Only verification writes shared state: it stores the
 * incoming ticket on DataCache's account before sending the request.
 */
package com.albedex;

import android.content.Context;
import android.text.TextUtils;

import com.albedex.data.DataCache;
import com.albedex.session.snail.SSOGetSTSession;
import com.albedex.session.snail.SSOLoginTGTSession;
import com.albedex.session.snail.SSOLogoutTGTSession;
import com.albedex.session.snail.SSOVerifyAuthSession;

/**
 * 用户中心登陆后单点登陆调用配置
 * 
 */
public class SnailSSOManager extends SnailSDK {
	/**
	 * SSO（单点登陆）登陆接口
	 * 
	 * @param context
	 *            上下文
	 * @param account
	 *            需要登陆的账号
	 * @param pwd
	 *            需要登陆的密码
	 * @param callback
	 *            登陆回调
	 */
	public static void SSOLogin(Context context, String account, String pwd,
			Callback callback) {
		// A false result ends the call without touching the callback, so the caller gets no reply
		// at all.
		if (!initContext(context))
			return;
		// Account is checked before password, so when both are empty only the account error
		// reaches the callback.
		if (TextUtils.isEmpty(account)) {
			// The callback may be null; a failed check then ends the call silently.
			if (callback != null)
				callback.onCallback(false, null, null,
						formatErrorMsgIsNull("account"));
			return;
		}
		if (TextUtils.isEmpty(pwd)) {
			if (callback != null)
				callback.onCallback(false, null, null,
						formatErrorMsgIsNull("password"));
			return;
		}
		// ACTION_LOGIN_SSO tags this request, while logout and verification pass 0 instead of an
		// action constant.
		cyrorelHttpRequest(context, callback,
				new SSOLoginTGTSession(account, pwd), ACTION_LOGIN_SSO);
	}

	/**
	 * SSO（单点登陆）登出接口
	 * 
	 * @param context
	 *            上下文
	 * @param tgt
	 *            需要登出用户的唯一标识符
	 * @param callback
	 *            登出回调
	 */
	public static void SSOLogout(Context context, String tgt, Callback callback) {
		if (!initContext(context))
			return;
		if (TextUtils.isEmpty(tgt)) {
			if (callback != null)
				callback.onCallback(false, null, null,
						formatErrorMsgIsNull("tgt"));
			return;
		}
		cyrorelHttpRequest(context, callback,
				new SSOLogoutTGTSession(tgt), 0);
	}

	/**
	 * ST请求接口
	 * 
	 * @param context
	 *            上下文
	 * @param tgt
	 *            用户的唯一标识符
	 * @param url
	 *            需要进行认证的服务地址
	 * @param callback
	 *            请求回调
	 */
	public static void requestST(Context context, String tgt, String url,
			Callback callback) {
		if (!initContext(context))
			return;
		if (TextUtils.isEmpty(tgt)) {
			if (callback != null)
				callback.onCallback(false, null, null,
						formatErrorMsgIsNull("tgt"));
			return;
		}
		// The url is checked only after tgt, and its error names it serviceUrl, the same key the
		// verification method uses.
		if (TextUtils.isEmpty(url)) {
			if (callback != null)
				callback.onCallback(false, null, null,
						formatErrorMsgIsNull("serviceUrl"));
			return;
		}
		cyrorelHttpRequest(context, callback,
				new SSOGetSTSession(tgt, url), ACTION_GET_ST);
	}

	/**
	 * ST验证接口——用于本地验证服务器传入的 ST 是否是有效的，若本地验证合法则进行用户的登陆流程，不合法则进行用户的登出流程
	 * 
	 * @param context
	 *            上下文
	 * @param st
	 *            服务器回调的ST
	 * @param serviceUrl
	 *            本地发起的 ST 请求中传入的业务地址
	 * @param callback
	 *            验证结果回调
	 */
	public static void verifySSOAuthentication(final Context context,
			String st, String serviceUrl, Callback callback) {
		if (!initContext(context))
			return;
		if (TextUtils.isEmpty(st)) {
			if (callback != null)
				callback.onCallback(false, null, null,
						formatErrorMsgIsNull("st"));
			return;
		}
		if (TextUtils.isEmpty(serviceUrl)) {
			if (callback != null)
				callback.onCallback(false, null, null,
						formatErrorMsgIsNull("serviceUrl"));
			return;
		}
		// DataCache's account must be non-null here or this throws NullPointerException; the
		// ticket stays stored whatever the verification result is.
		DataCache.getInstance().account.setSt(st);
		cyrorelHttpRequest(context, callback,
				new SSOVerifyAuthSession(st, serviceUrl), 0);
	}
}
