/*
 * Maps action strings to result handlers and delivers each result on the Android main thread.
 * addAction registers or replaces the handler for an action. onCallback looks the action up and
 * posts the call, so a result for an action with no handler is dropped without notice.
 */
package com.albedex.callback;

import android.os.Handler;
import android.os.Looper;

import com.cyrorel.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AlbeDexCallback {
	private static final String TAG = "@SnailSDK"
			+ AlbeDexCallback.class.getSimpleName();

	/**
	 * Plain HashMap with one handler per action; calling addAction again with the same key
	 * replaces the earlier handler.
	 */
	private Map<String, AlbeDexCallbackResult> map = new HashMap<String, AlbeDexCallbackResult>();

	public static final String ACTION_GET_SMS_BY_LOGIN = "action.get.sms.by.login";
	public static final String ACTION_GET_BIND_INFO_BY_SESSIONID = "action.get.bind.info.by.sessionid";
	public static final String ACTION_LOGIN_SSO = "action.login.sso";
	public static final String ACTION_LOGIN_BY_SMS = "action.login.sms";
	public static final String ACTION_LOGIN_COMMON = "action.login.common";
	public static final String ACTION_LOGOUT_SSO = "action.logout.sso";
	public static final String ACTION_LOGOUT_COMMON = "action.logout.common";
	public static final String ACTION_GET_TGT_BY_SESSIONID = "action.get.tgt.by.sessionid";
	public static final String ACTION_GET_SSO_ST = "action.get.sso.st";
	public static final String ACTION_VERIFY_SSO_AUTH = "action.verify.sso.auth";
	public static final String ACTION_VERIFY_OLD_MOBILEPHONE = "action.verify.old.mobilephone";
	public static final String ACTION_BIND_MOBILEPHONE = "action.bind.mobilephone";
	public static final String ACTION_MODIFY_PWD = "action.modify.pwd";
	public static final String ACTION_GET_SMS_FOR_BIND_MOBILEPHONE = "action.get.sms.for.bind.mobilephone";
	public static final String ACTION_GET_SMS_FOR_VERIFY_OLD_MOBILEPHONE = "action.get.sms.for.verify.old.mobilephone";

	public void addAction(String action, AlbeDexCallbackResult result) {
		map.put(action, result);
	}

	public Set<String> getActions() {
		// Returns the map's live key view, so removing a key through this set also removes its
		// handler.
		return map.keySet();
	}

	/**
	 * 自动在主线程中回调
	 */
	public void onCallback(final int resultCode, final String action,
			final String[] args) {
		// The key is checked on the calling thread, and the handler is fetched again when the
		// posted task runs on the main thread.
		if (map.containsKey(action)) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {

				@Override
				public void run() {
					try {
						// Any exception thrown by the handler is logged and swallowed, so it does
						// not propagate into the main thread's loop.
						map.get(action).onResult(resultCode, action, args);
					} catch (Exception e) {
						LogUtil.e(TAG, "", e);
					}

				}
			});

		}
	}

}
