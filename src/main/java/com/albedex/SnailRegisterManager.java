/*
 * Validates registration input and starts the matching server request for account checks, ordinary
 * registration, SMS-code registration, random, one-key and sequence-name registration. Every entry
 * point returns without calling back if initContext fails, then checks required strings one by one
 * and reports the first problem through the callback with success false and no data. Only after
 * all checks pass is a session handed to the inherited cyrorelHttpRequest; overloads taking a
 * gameId add it to the same session type. The sequence-name path reads DataCache's
 * randomRegisterName, which changes how strictly the account name is validated.
 */
package com.albedex;

import android.content.Context;
import android.text.TextUtils;

import com.albedex.data.DataCache;
import com.albedex.session.snail.CheckSnailAccountSession;
import com.albedex.session.snail.OneKeyRegisterSession;
import com.albedex.session.snail.RegisterCommonSession;
import com.albedex.session.snail.RegisterMobileSendSession;
import com.albedex.session.snail.RegisterMobileSession;
import com.albedex.session.snail.RegisterRandomSession;
import com.albedex.session.snail.RegisterSquenceSession;
import com.albedex.utils.AccountCheck;
import com.albedex.utils.CommonUtil;

/**
 * @描述:注册SDK
 */
public class SnailRegisterManager extends SnailSDK {

	/**
	 * 检验用户名
	 * @param context
	 * @param accountName
	 * @param cb
	 */
	public static void checkSnailAccount(Context context, String accountName,final Callback cb) {
		// initContext returning false ends the call with no callback at all.
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(accountName)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		// Only emptiness is checked; AccountCheck is not applied to the name here.
		cyrorelHttpRequest(context, cb, new CheckSnailAccountSession(accountName), 0);

	}

	/**
	 * 常规注册
	 * @param context
	 * @param account
	 * @param password
	 * @param realName
	 * @param identity
	 * @param callback
	 */
	public static void register(Context context, String account, String password, String realName, String identity, final Callback callback) {
		// Checks run in the order account, password, realName, identity, then the AccountCheck
		// rules, and the first failure stops the call.
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(account)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		if (TextUtils.isEmpty(password)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}
		if (TextUtils.isEmpty(realName)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("realName"));
			}
			return;
		}
		if (TextUtils.isEmpty(identity)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("identity"));
			}
			return;
		}
		// AccountCheck signals a pass with an empty string; any other text is the error message
		// and is sent to the callback as is. The account rule runs before the password rule.
		String errorMsg = AccountCheck.invalidAccount(account);
		if (!errorMsg.equals("")) {
			if (callback != null) {
				callback.onCallback(false, null, null, errorMsg);
			}
			return;
		}
		// invalidPwd also receives the account, so the password is judged together with it.
		errorMsg = AccountCheck.invalidPwd(account, password);
		if (!errorMsg.equals("")) {
			if (callback != null) {
				callback.onCallback(false, null, null, errorMsg);
			}
			return;
		}
		// Reached only after all six checks pass.
		cyrorelHttpRequest(context, callback,
				new RegisterCommonSession(account, password, realName, identity), 0);
		
		
	}

	/**
	 * 常规注册
	 * @param context
	 * @param account
	 * @param password
	 * @param gameId
	 * @param realName
	 * @param identity
	 * @param callback
	 */
	public static void register(Context context, String account, String password, String gameId, String realName,
			String identity, final Callback callback) {
		if (!initContext(context)) {
			return;
		}
		// In this overload gameId is checked before account, so with both empty the error names
		// "gameId".
		if (TextUtils.isEmpty(gameId)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		if (TextUtils.isEmpty(account)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		if (TextUtils.isEmpty(password)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}
		if (TextUtils.isEmpty(realName)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("realName"));
			}
			return;
		}
		if (TextUtils.isEmpty(identity)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("identity"));
			}
			return;
		}
		String errorMsg = AccountCheck.invalidAccount(account);
		if (!errorMsg.equals("")) {
			if (callback != null) {
				callback.onCallback(false, null, null, errorMsg);
			}
			return;
		}
		errorMsg = AccountCheck.invalidPwd(account, password);
		if (!errorMsg.equals("")) {
			if (callback != null) {
				callback.onCallback(false, null, null, errorMsg);
			}
			return;
		}
		// Same session type as the four-string overload, with gameId inserted after the password.
		cyrorelHttpRequest(context, callback, new RegisterCommonSession(account, password, gameId, realName,
				identity), 0);
		
	}


	/**
	 * 手机短信注册
	 * @param context
	 * @param mobileNo
	 * @param password
	 * @param smsCode
	 * @param realName
	 * @param identity
	 * @param callback
	 */
	public static void registerBySMS(Context context, String mobileNo, String password, String smsCode, String realName, String identity, final Callback callback) {
		// Stops at the first failing check in the order: mobileNo, password, SMS code, mobile
		// format, realName, identity, password rule.
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(mobileNo)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if (TextUtils.isEmpty(password)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}
		// An empty SMS code is reported under the label "SMS".
		if (TextUtils.isEmpty(smsCode)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("SMS"));
			}
			return;
		}
		// The mobile format is checked after the empty checks on number, password and SMS code but
		// before realName and identity.
		if (!CommonUtil.isValidMobile(mobileNo)) {
			if (callback != null) {
				// -10002 is given as a code string to formatErrorMsg, unlike the field labels
				// given to formatErrorMsgIsNull.
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}
		if (TextUtils.isEmpty(realName)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("realName"));
			}
			return;
		}
		if (TextUtils.isEmpty(identity)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("identity"));
			}
			return;
		}
		// No invalidAccount check runs for SMS registration; the mobile number is passed as the
		// account argument of the password rule.
		String errorMsg = AccountCheck.invalidPwd(mobileNo, password);
		if (!errorMsg.equals("")) {
			if (callback != null) {
				callback.onCallback(false, null, null, errorMsg);
			}
			return;
		}
		// Session arguments start with the SMS code, not the mobile number, unlike this method's
		// parameter order.
		cyrorelHttpRequest(context, callback, new RegisterMobileSession(smsCode, mobileNo, password, realName, identity), 0);

		
	}

	/**
	 * 手机短信注册
	 * @param context
	 * @param mobileNo
	 * @param password
	 * @param smsCode
	 * @param gameId
	 * @param realName
	 * @param identity
	 * @param callback
	 */
	public static void registerBySMS(Context context, String mobileNo, String password, String smsCode, String gameId, String realName, String identity, final Callback callback) {
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(mobileNo)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if (TextUtils.isEmpty(password)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}
		if (TextUtils.isEmpty(smsCode)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("SMS"));
			}
			return;
		}
		// Here gameId is checked after the SMS code but before the mobile format.
		if (TextUtils.isEmpty(gameId)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		if (!CommonUtil.isValidMobile(mobileNo)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}
		if (TextUtils.isEmpty(realName)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("realName"));
			}
			return;
		}
		if (TextUtils.isEmpty(identity)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("identity"));
			}
			return;
		}
		String errorMsg = AccountCheck.invalidPwd(mobileNo, password);
		if (!errorMsg.equals("")) {
			if (callback != null) {
				callback.onCallback(false, null, null, errorMsg);
			}
			return;
		}
		// gameId sits between password and realName in the session arguments.
		cyrorelHttpRequest(context, callback, new RegisterMobileSession(smsCode, mobileNo, password, gameId, realName, identity), 0);
		
	}

	/**
	 * 请求短信注册
	 * @param context
	 * @param mobileNo
	 * @param cb
	 */
	public static void requestSMSForRegister(Context context, String mobileNo, final Callback cb) {
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(mobileNo)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		// Invalid mobile numbers are rejected locally with -10002, so no SMS request is sent for
		// them.
		if (!CommonUtil.isValidMobile(mobileNo)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}

		// These number checks match those in registerBySMS, so a number accepted here passes the
		// same local checks there.
		cyrorelHttpRequest(context, cb, new RegisterMobileSendSession(mobileNo), 0);
	}


	/**
	 * 随机快速注册
	 * @param context
	 * @param cb
	 */
	public static void registerByRandom(Context context, final Callback cb) {
		if (!initContext(context)) {
			return;
		}
		// The session is built with no arguments; only initContext gates this request.
		cyrorelHttpRequest(context, cb, new RegisterRandomSession(), 0);
	}

	/**
	 * 随机快速注册
	 * @param context
	 * @param gameId
	 * @param cb
	 */
	public static void registerByRandom(Context context, String gameId, final Callback cb) {
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(gameId)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		// Passes gameId to the same session type used by the no-argument overload.
		cyrorelHttpRequest(context, cb, new RegisterRandomSession(gameId), 0);
	}

	/**
	 * 一键注册
	 * @param context
	 * @param accountName
	 * @param cb
	 */
	public static void oneKeyRegister(Context context, String accountName, final Callback cb) {
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(accountName)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		// One-key registration requires accountName to be a valid mobile number; any other name
		// fails with -10002.
		if (!CommonUtil.isValidMobile(accountName)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}
		// The session receives the mobile number as the account name.
		cyrorelHttpRequest(context, cb, new OneKeyRegisterSession(accountName), 0);
	}

	/**
	 * 一键注册
	 * @param context
	 * @param accountName
	 * @param gameId
	 * @param cb
	 */
	public static void oneKeyRegister(Context context, String accountName, String gameId, final Callback cb) {
		if (!initContext(context)) {
			return;
		}
		// gameId is checked first, then the account name, then its mobile format.
		if (TextUtils.isEmpty(gameId)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		if (TextUtils.isEmpty(accountName)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		if (!CommonUtil.isValidMobile(accountName)) {
			if (cb != null) {
				cb.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}
		cyrorelHttpRequest(context, cb, new OneKeyRegisterSession(accountName, gameId), 0);
	}

	/**
	 * 请求序列号注册
	 * @param context
	 * @param cb
	 */
	public static void requestSequenceNameForRegister(Context context, final Callback cb) {
		if (!initContext(context)) {
			return;
		}
		// The only request in this class sent with ACTION_GET_RANDOM_REGISTER_NAME instead of 0;
		// registerBySequenceName later reads DataCache's randomRegisterName.
		cyrorelHttpRequest(context, cb, new RegisterSquenceSession(), ACTION_GET_RANDOM_REGISTER_NAME);
	}

	/**
	 * 序列名常规注册
	 * @param context
	 * @param accountName
	 * @param password
	 * @param realName
	 * @param identity
	 * @param callback
	 */
	public static void registerBySequenceName(Context context, String accountName, String password, String realName, String identity, final Callback callback) {
		if (!initContext(context)) {
			return;
		}
		if (TextUtils.isEmpty(accountName)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		if (TextUtils.isEmpty(password)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}
		if (TextUtils.isEmpty(realName)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("realName"));
			}
			return;
		}
		if (TextUtils.isEmpty(identity)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("identity"));
			}
			return;
		}
		// Account validation depends on the cached sequence name. With none cached, invalidAccount
		// always runs. With one cached, say "Abc123", an accountName of "ABC123" matches ignoring
		// case and skips invalidAccount, as does any valid email; any other name, such as "xyz",
		// still goes through invalidAccount.
		String randomRegName = DataCache.getInstance().randomRegisterName;
		String errorMsg;
		if (TextUtils.isEmpty(randomRegName)) {
			errorMsg = AccountCheck.invalidAccount(accountName);
			if (!errorMsg.equals("")) {
				if (callback != null) {
					callback.onCallback(false, null, null, errorMsg);
				}
				return;
			}
		} else {
			// Both conditions must hold for invalidAccount to run: the name differs from the
			// cached one, ignoring case, and is not a valid email.
			if (!randomRegName.equalsIgnoreCase(accountName) && !CommonUtil.isValidEmail(accountName)) {
				errorMsg = AccountCheck.invalidAccount(accountName);
				if (!errorMsg.equals("")) {
					if (callback != null) {
						callback.onCallback(false, null, null, errorMsg);
					}
					return;
				}
			}
		}

		// The password rule runs on every path, whether or not the account check was skipped.
		errorMsg = AccountCheck.invalidPwd(accountName, password);
		if (!errorMsg.equals("")) {
			if (callback != null) {
				callback.onCallback(false, null, null, errorMsg);
			}
			return;
		}
		// Sends the same session as the ordinary register overload, so the two paths differ only
		// in the account check above.
		cyrorelHttpRequest(context, callback, new RegisterCommonSession(accountName, password, realName, identity), 0);
		
	}

	/**
	 * 序列名常规注册
	 * @param context
	 * @param accountName
	 * @param password
	 * @param gameId
	 * @param realName
	 * @param identity
	 * @param callback
	 */
	public static void registerBySequenceName(Context context, String accountName, String password, String gameId, String realName, String identity, final Callback callback) {
		if (!initContext(context)) {
			return;
		}
		// gameId is checked before every other field in this overload.
		if (TextUtils.isEmpty(gameId)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		if (TextUtils.isEmpty(accountName)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		if (TextUtils.isEmpty(password)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}
		if (TextUtils.isEmpty(realName)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("realName"));
			}
			return;
		}
		if (TextUtils.isEmpty(identity)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("identity"));
			}
			return;
		}
		// Same cached-name rule as the overload without gameId: a case-insensitive match or a
		// valid email bypasses invalidAccount.
		String randomRegName = DataCache.getInstance().randomRegisterName;
		String errorMsg;
		if (TextUtils.isEmpty(randomRegName)) {
			errorMsg = AccountCheck.invalidAccount(accountName);
			if (!errorMsg.equals("")) {
				if (callback != null) {
					callback.onCallback(false, null, null, errorMsg);
				}
				return;
			}
		} else {
			if (!randomRegName.equalsIgnoreCase(accountName) && !CommonUtil.isValidEmail(accountName)) {
				errorMsg = AccountCheck.invalidAccount(accountName);
				if (!errorMsg.equals("")) {
					if (callback != null) {
						callback.onCallback(false, null, null, errorMsg);
					}
					return;
				}
			}
		}
		errorMsg = AccountCheck.invalidPwd(accountName, password);
		if (!errorMsg.equals("")) {
			if (callback != null) {
				callback.onCallback(false, null, null, errorMsg);
			}
			return;
		}
		
		// gameId goes third in the session arguments, matching the ordinary register overload.
		cyrorelHttpRequest(context, callback, new RegisterCommonSession(accountName, password, gameId, realName, identity), 0);
	}
}
