/*
 * Guards and forwards two server requests from the Ark SDK flow. The first is a login that
 * exchanges a user token and uID; the second is an ST request keyed by access token, uid, app id
 * and area id. Each method needs initContext to succeed, then checks its strings in order. The
 * first empty one is reported through the callback with success false; otherwise a session object
 * goes to the inherited cyrorelHttpRequest with action 0.
 */
package com.albedex;

import android.content.Context;
import android.text.TextUtils;

import com.albedex.session.ark.ArkLoginSession;
import com.albedex.session.ark.ArkRequestSTSession;

/**
 * @描述:主要负责阿卡sdk与服务器交互
 */
public class ArkLoginManager extends SnailSDK {
	/**
	 * 登陆服务器,获取盒子账号
	 * 
	 * @param context
	 * @param userToken
	 *            阿卡sdk登录成功后返回的usertoken
	 * @param uID
	 * @param callback
	 */
	public static void arkLogin(Context context, String userToken, String uID, final Callback callback) {
		// When initContext fails the method returns without invoking the callback, so the caller
		// gets no result.
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(userToken)) {
			if (callback != null) {
				// An empty userToken is reported under the label "account", and an empty uID below
				// under "password".
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		if (TextUtils.isEmpty(uID)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}
		cyrorelHttpRequest(context, callback, new ArkLoginSession(userToken, uID), 0);
	}

	/**
	 * 获取ST
	 * 
	 * @param context
	 * @param accessToken
	 * @param uid
	 * @param appId
	 * @param areaId
	 *            区id
	 * @param callback
	 */
	public static void arkRequestST(Context context, String accessToken, String uid, String appId, String areaId,
			final Callback callback) {
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(accessToken)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("accessToken"));
			}
			return;
		}
		if (TextUtils.isEmpty(uid)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("uid"));
			}
			return;
		}
		if (TextUtils.isEmpty(appId)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("appID"));
			}
			return;
		}
		if (TextUtils.isEmpty(areaId)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("areaID"));
			}
			return;
		}
		cyrorelHttpRequest(context, callback, new ArkRequestSTSession(accessToken, uid, appId, areaId), 0);
	}

}
