/*
 * Checks the arguments of three role and account requests, then sends each one through
 * SnailSDK.cyrorelHttpRequest with action 0. Each method first binds the context with initContext.
 * A null context makes it return silently, without calling the callback. Required strings are
 * checked in a fixed order, and the first one that is null or empty is reported to the callback as
 * a failure built by formatErrorMsgIsNull; the request is then not sent. Action 0 matches no case
 * in SnailSDK.reprocessing, so a successful response body also goes through SnailSDK.refreshData,
 * which copies any account fields it contains into the cache.
 */
package com.albedex;

import android.content.Context;
import android.text.TextUtils;

import com.albedex.session.role.AccountInfoCheckSession;
import com.albedex.session.role.QueryRoleSession;
import com.albedex.session.role.SaveRoleSession;

public class SnailRoleManager extends SnailSDK {

	/**
	 * 保存游戏角色
	 * 
	 * @param context
	 * @param gameId
	 * @param roleType
	 * @param role
	 * @param account
	 * @param serverId
	 * @param serverName
	 * @param roleLevel
	 * @param roleId
	 * @param callback
	 */
	public static void saveRole(Context context, String gameId, String roleType, String role, String account, String serverId, String serverName, String roleLevel, String roleId, Callback callback) {

		// initContext also rebuilds the host table, so the request below uses hosts that match the
		// current sandbox setting.
		if (initContext(context) == false) {
			return;
		}

		// If gameId is empty, the callback gets an errorcode of "-10001" and an errormsg of
		// "gameId" followed by the error_10001 text.
		if (TextUtils.isEmpty(gameId)) {
			// gameId是必传参数
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}

		if (TextUtils.isEmpty(roleType)) {
			// roleType是必传参数
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("roleType"));
			}
			return;
		}

		if (TextUtils.isEmpty(role)) {
			// role是必传参数
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("role"));
			}
			return;
		}

		if (TextUtils.isEmpty(account)) {
			// account是必传参数
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}

		// Only the first four arguments are checked, so serverId, serverName, roleLevel and roleId
		// may be null or empty here.
		SaveRoleSession session = new SaveRoleSession(gameId, roleType, role, account, serverId, serverName, roleLevel, roleId);
		SnailSDK.cyrorelHttpRequest(context, callback, session, 0);
	}

	/**
	 * 查询游戏角色
	 * 
	 * @param context
	 * @param gameId
	 * @param account
	 * @param serverId
	 * @param callback
	 */
	public static void queryRole(Context context, String gameId, String account, String serverId, Callback callback) {

		if (initContext(context) == false) {
			return;
		}

		if (TextUtils.isEmpty(gameId)) {
			// gameId是必传参数
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}

		if (TextUtils.isEmpty(account)) {
			// account是必传参数
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}

		if (TextUtils.isEmpty(serverId)) {
			// serverId是必传参数
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("serverId"));
			}
			return;
		}

		// All three arguments were checked above, so the session is built only from non-empty
		// values.
		QueryRoleSession session = new QueryRoleSession(gameId, account, serverId);
		SnailSDK.cyrorelHttpRequest(context, callback, session, 0);
	}

	/**
	 * 防沉迷信息
	 * 
	 * @param context
	 * @param identity
	 * @param account
	 * @param realName
	 * @param callback
	 */
	public static void checkAccountInfo(Context context, String identity, String account, String realName, Callback callback) {

		// Unlike the other two methods, this one takes no gameId; it checks identity, account and
		// realName instead.
		if (initContext(context) == false) {
			return;
		}

		if (TextUtils.isEmpty(identity)) {
			// identity是必传参数
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("identity"));
			}
			return;
		}

		if (TextUtils.isEmpty(account)) {
			// account是必传参数
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}

		if (TextUtils.isEmpty(realName)) {
			// realName是必传参数
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("realName"));
			}
			return;
		}

		// Action 0 sends the response body through refreshData, so an account or sessionId field
		// in the reply would update the cached account.
		AccountInfoCheckSession session = new AccountInfoCheckSession(identity, account, realName);
		SnailSDK.cyrorelHttpRequest(context, callback, session, 0);
	}

}
