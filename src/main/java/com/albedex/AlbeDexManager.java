/*
 * Static entry points for account operations: login and logout, SMS and email verification,
 * binding a phone or email, password change and reset, one-key login, real-name certification,
 * activation and trial status. Nearly every method follows the same path: initContext first, then
 * argument checks in a fixed order, with the first failure reported at once as
 * callback.onCallback(false, null, null, message); otherwise a session object is built and handed
 * to cyrorelHttpRequest. Shared state lives in the DataCache singleton: the cached account,
 * importParams and the isSandbox flag, which several methods read or overwrite. oneKeyLoginSend is
 * the exception: it sends SMS messages itself and reports through a broadcast receiver.
 */
package com.albedex;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.cyrorel.os.MyEngine;
import com.albedex.data.AccountManager;
import com.albedex.data.DataCache;
import com.albedex.session.base.BillingEncode;
import com.albedex.session.snail.ActiveQuerySession;
import com.albedex.session.snail.ActiveSession;
import com.albedex.session.snail.AntiIndulgenceQuerySession;
import com.albedex.session.snail.BindAccountSession;
import com.albedex.session.snail.BindEmailChangeCheckCodeSession;
import com.albedex.session.snail.BindEmailChangeSendNewSession;
import com.albedex.session.snail.BindEmailChangeSendOldSession;
import com.albedex.session.snail.BindEmailChangeSession;
import com.albedex.session.snail.BindEmailSendSession;
import com.albedex.session.snail.BindEmailSession;
import com.albedex.session.snail.BindMobile2Session;
import com.albedex.session.snail.BindMobileAliaseUpdatePwdSession;
import com.albedex.session.snail.BindMobileChangeCheckCodeSession;
import com.albedex.session.snail.BindMobileChangeSendNewSession;
import com.albedex.session.snail.BindMobileChangeSendOldSession;
import com.albedex.session.snail.BindMobileChangeSession;
import com.albedex.session.snail.BindMobileSendSession;
import com.albedex.session.snail.BindMobileSession;
import com.albedex.session.snail.CertificationOpenForceSession;
import com.albedex.session.snail.CertificationOpenSession;
import com.albedex.session.snail.CertificationQuerySession;
import com.albedex.session.snail.CertificationUpdateSession;
import com.albedex.session.snail.CommonLoginSession;
import com.albedex.session.snail.CommonLogoutSession;
import com.albedex.session.snail.EPSQuerySession;
import com.albedex.session.snail.EPSUpdateSession;
import com.albedex.session.snail.ForgetPwdQueryEmailSession;
import com.albedex.session.snail.ForgetPwdQueryMobileSession;
import com.albedex.session.snail.ForgetPwdResetEmailSession;
import com.albedex.session.snail.ForgetPwdResetMobileSession;
import com.albedex.session.snail.ForgetPwdSendEmailSession;
import com.albedex.session.snail.ForgetPwdSendMobileSession;
import com.albedex.session.snail.GameQueryDemoSession;
import com.albedex.session.snail.GameSetDemoSession;
import com.albedex.session.snail.IMSILoginSession;
import com.albedex.session.snail.IMSIQuerySession;
import com.albedex.session.snail.ModifyPwdByOldCodeSession;
import com.albedex.session.snail.OneKeyLoginPreSession;
import com.albedex.session.snail.OneKeyLoginQuerySession;
import com.albedex.session.snail.OneKeyLoginSession;
import com.albedex.session.snail.RecommendFriendsGetPhoneSession;
import com.albedex.session.snail.RecommendFriendsSendPhoneSession;
import com.albedex.session.snail.RequestBindInfoBySidSession;
import com.albedex.session.snail.RequestBindInfoSession;
import com.albedex.session.snail.RequestSMSLoginSession;
import com.albedex.session.snail.SMSLoginSession;
import com.albedex.session.snail.SSOGetTGTBySidSession;
import com.albedex.session.snail.SafeLoginSession;
import com.albedex.session.snail.SafeLoginVerifySession;
import com.albedex.session.snail.SendValidateCodeSession;
import com.albedex.session.snail.ValidateCodeSession;
import com.albedex.session.snail.WTLoginSession;
import com.albedex.utils.AccountCheck;
import com.albedex.utils.BillingConfiguration;
import com.albedex.utils.CommonUtil;

import java.util.List;

/**
 * 完成登录、注销功能，同时获取与登录过程相关信息
 * @see #login
 * @see #loginBySMS
 * @see #logout
 * @see #requestSMSForLogin
 * @see #requestBindInfoForRetrievePwd
 */
public class AlbeDexManager extends SnailSDK {

	/**
	 * 清空（本地）保存的账号信息
	 *
     * @param context 上下文环境
	 *
	 */
    public static void clearAccounts(Context context){
        // Unlike the request methods below, this runs no initContext check and takes no callback;
        // it is a direct delegation to AccountManager with the given context.
        AccountManager.clearAccounts(context);
    }

	/**
	 * 登录注销，通知sp后台该用户已退出，并没有退出游戏
	 *
	 * @param context 上下文环境
	 * @param callback 获取执行结果
	 *
	 */
	public static void logout(Context context, Callback callback){
		// initContext has to succeed before anything else. When it returns false the method ends
		// without calling the callback, so the caller gets no result at all. The same guard opens
		// every request method in this class except safeLoginVerify.
		if(!initContext(context)){			
			return;
		}
		// When the first isAlbeDex check fails, the cached account is replaced with
		// AccountManager.getCurrentAccount() and the check is repeated. Only if it still fails and
		// a callback was given does the call end with error -10000. With a null callback the block
		// is passed through and the request below still goes ahead. This block recurs, unchanged,
		// in many methods below.
		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}
		
		// The UUID is derived from the cached account's name, so DataCache.account must be set by
		// this point. The block above is the only place in this method that may refresh it.
		String uuid = CommonUtil.getUUID(DataCache.getInstance().account.account);
		// Logout passes ACTION_LOGOUT_COMMON as the last argument, where most requests in this
		// class pass 0.
		cyrorelHttpRequest(context, callback, new CommonLogoutSession(uuid), ACTION_LOGOUT_COMMON); // 注销
	}
	
	
	/**
	 * 登录指定帐号(邮箱或手机号码)
	 *
	 * @param context 上下文环境
	 * @param account 帐号
	 * @param password 密码
	 * @param callback 获取执行结果
	 *
	 */
	public static void login(final Context context, String account, String password, Callback callback){
		// Checks run in this order: account, then password. Each empty value is reported through
		// formatErrorMsgIsNull with the field name, and no format check is made on the account.
		if(!initContext(context)){			
			return;
		}

		if(TextUtils.isEmpty(account)){
			if (callback != null){
				callback.onCallback(false,null,null, formatErrorMsgIsNull("account"));
			}
			
			return;
		}
		if(TextUtils.isEmpty(password)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}
		
		// The UUID comes from the account being logged in, not from the cached account. This
		// differs from logout, which reads DataCache.
		String uuid = CommonUtil.getUUID(account);
		cyrorelHttpRequest(context, callback, new CommonLoginSession(account, password, uuid), 0);
		
	}
	
	/**
	 * 登录指定帐号(邮箱或手机号码)
	 *
	 * @param context 上下文环境
	 * @param account 帐号
	 * @param password 密码
	 * @param pwdEncrypted 传入的密码是否加密
	 * @param callback 获取执行结果
	 *
	 */
	public static void login(final Context context, String account, String password, Boolean pwdEncrypted, Callback callback){
		// This overload validates exactly as the one above. Its only difference is that
		// pwdEncrypted is forwarded to CommonLoginSession.
		if(!initContext(context)){			
			return;
		}

		if(TextUtils.isEmpty(account)){
			if (callback != null){
				callback.onCallback(false,null,null, formatErrorMsgIsNull("account"));
			}
			
			return;
		}
		if(TextUtils.isEmpty(password)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}
		
		String uuid = CommonUtil.getUUID(account);
		cyrorelHttpRequest(context, callback, new CommonLoginSession(account, password, uuid, pwdEncrypted), 0);
	}

	/**
	 * 通过sid获取TGT
	 *
	 * @param context 上下文环境
	 * @param callback 获取执行结果
	 *
	 */
	public static void getTGTBySessionId(final Context context, Callback callback){
		// Besides initialisation, the only gate is the account block below, because no other
		// arguments are taken.
		if(!initContext(context)){
			return;
		}
		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}

		// getUUID is given null here rather than an account name, unlike logout and the bind
		// methods.
		String uuid = CommonUtil.getUUID(null);
		// The action value passed is ACTION_GET_TGT_BY_SID rather than 0.
		cyrorelHttpRequest(context, callback, new SSOGetTGTBySidSession(uuid), ACTION_GET_TGT_BY_SID);
	}


	
	//============================================================================
	
	/**
	 * 通过手机和短信密码为凭证登录
	 * 
	 * @param context 上下文环境
	 * @param mobileNo 手机号码
	 * @param passwordMsg 短信密码
	 * @param extra1 CP上传的附加信息
	 * @param extra2 CP上传的附加信息
	 * @param extra3 CP上传的附加信息
	 * @param callback 获取执行结果
	 
	 */
	public static void loginBySMS(final Context context, String mobileNo, String  passwordMsg, String extra1, String extra2, String extra3, Callback callback){
		// Checks run in this order: mobile empty, code empty, mobile format. A missing passwordMsg
		// is reported under the name "SMS", not under the parameter name.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(mobileNo)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if(TextUtils.isEmpty(passwordMsg)){			
			if (callback != null){
				callback.onCallback(false, null, null, formatErrorMsgIsNull("SMS"));
			}
			
			return;
		}
		// The format check comes after both emptiness checks. An empty number is therefore always
		// reported as missing, never as error -10002.
		if(!CommonUtil.isValidMobile(mobileNo)){
			if (callback != null){
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			
			return;
		}
		// The extras are handed over in the order extra3, extra1, extra2, which differs from the
		// parameter order. No UUID is computed for this login.
		cyrorelHttpRequest(context, callback, new SMSLoginSession(mobileNo, passwordMsg, extra3, extra1, extra2), 0);
	}

	/**
	 * 请求短信密码
	 * 
	 * @param context 上下文环境
	 * @param mobileNo 手机号码
	 * @param callback 获取执行结果
	 
	 */
	public static void requestSMSForLogin(final Context context, String mobileNo, Callback callback){
		// This runs the same two mobile checks as loginBySMS, and the session receives only the
		// number.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(mobileNo)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if(!CommonUtil.isValidMobile(mobileNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			
			return;
		}
		cyrorelHttpRequest(context, callback, new RequestSMSLoginSession(mobileNo), 0);
	}
	
	//============================================================================
	
	/**
	 * 用于带SessionID登录的绑定信息
	 * 
	 * @param context 上下文环境
	 * @param callback 获取执行结果
		 
	 */
	public static void requestBindInfoForRetrievePwd(final Context context, Callback callback){
		// No arguments are checked here. The method depends entirely on the cached account, which
		// the block below may reload.
		if(!initContext(context)){		
			return;
		}
		
		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}
		// The UUID is taken from the cached account's name after any reload above.
		String uuid = CommonUtil.getUUID(DataCache.getInstance().account.account);
		cyrorelHttpRequest(context, callback, new RequestBindInfoBySidSession(uuid), 0);
	}

	/**
	 * 请求绑定信息
	 * 
	 * @param context 上下文环境
	 * @param callback 获取执行结果
		 
	 */
	public static void requestBindInfo(final Context context, Callback callback){
		// The account handling matches requestBindInfoForRetrievePwd, but RequestBindInfoSession
		// is built without a UUID.
		if(!initContext(context)){		
			return;
		}
		
		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}
		
		cyrorelHttpRequest(context, callback, new RequestBindInfoSession(), 0);
	}

	//============================================================================
	
	/**
	 * 绑定手机
	 * 
	 * @param context 上下文环境
	 * @param mobileNo 手机号码
	 * @param passwordMsg 短信密码
	 * @param callback 获取执行结果
		 
	 */
	public static void bindPhoneBySMS(final Context context, String mobileNo, String passwordMsg, Callback callback){
		// Checks run in this order: mobile empty, SMS code empty, mobile format. Unlike
		// requestSMSForBindPhone, this method has no isAlbeDex block.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(mobileNo)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if(TextUtils.isEmpty(passwordMsg)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("SMS"));
			}
			return;
		}
		if(!CommonUtil.isValidMobile(mobileNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}
		
		// No reload happens in this method, so the UUID comes from whatever account DataCache
		// already holds.
		String uuid = CommonUtil.getUUID(DataCache.getInstance().account.account);
		cyrorelHttpRequest(context, callback, new BindMobileSession(mobileNo, passwordMsg, uuid), 0);
	}

	/**
	 * 请求绑定短信密码
	 * 
	 * @param context 上下文环境
	 * @param mobileNo 手机号码
	 * @param callback 获取执行结果
		 
	 */
	public static void requestSMSForBindPhone(final Context context, String mobileNo, Callback callback){
		// The argument checks run before the account block. Bad input is therefore reported with
		// its own message before error -10000 can appear.
		if(!initContext(context)){		
			return;
		}
		
		if(TextUtils.isEmpty(mobileNo)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if(!CommonUtil.isValidMobile(mobileNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}

		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}
		
		String uuid = CommonUtil.getUUID(DataCache.getInstance().account.account);
		cyrorelHttpRequest(context, callback, new BindMobileSendSession(mobileNo, uuid), 0);
	}

	//============================================================================
	
	/**
	 * 验证旧手机
	 * 
	 * @param context 上下文环境
	 * @param mobileNo 手机号码
	 * @param passwordMsg 短信密码
	 * @param callback 获取执行结果
		 
	 */
	public static void verifyOldPhoneBySMS(final Context context, String mobileNo, String passwordMsg, Callback callback){
		// Neither the cached account nor a UUID is used. The session carries only the number and
		// the code.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(mobileNo)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if(TextUtils.isEmpty(passwordMsg)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("SMS"));
			}
			return;
		}
		
		if(!CommonUtil.isValidMobile(mobileNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}

		cyrorelHttpRequest(context, callback, new BindMobileChangeCheckCodeSession(mobileNo, passwordMsg), 0);
	}
	
	/**
	 * 请求验证旧手机短信密码
	 * 
	 * @param context 上下文环境
	 * @param mobileNo 手机号码
	 * @param callback 获取执行结果
		 
	 */
	public static void requestSMSForVerifyOldPhone(final Context context, String mobileNo, Callback callback){
		// This validates the old number exactly as requestSMSForLogin does, and no account state
		// is read.
		if(!initContext(context)){		
			return;
		}
		
		if(TextUtils.isEmpty(mobileNo)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if(!CommonUtil.isValidMobile(mobileNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new BindMobileChangeSendOldSession(mobileNo), 0);
	}

	//============================================================================
	
	/**
	 * 请求新手机短信密码
	 * 
	 * @param context 上下文环境
	 * @param mobileNo 手机号码
	 * @param callback 获取执行结果
		 
	 */
	public static void requestSMSForVerifyNewPhone(final Context context, String mobileNo, Callback callback){
		// The number checks match the methods above. The difference lies in how the SMS type is
		// chosen below.
		if(!initContext(context)){		
			return;
		}
		
		if(TextUtils.isEmpty(mobileNo)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if(!CommonUtil.isValidMobile(mobileNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}
		
		String SMS_TYPE_BIND;
		// isSandbox selects the SMS type: importParams.SMS_TYPE_TEST in sandbox,
		// importParams.smsBindType otherwise. Both come from DataCache, so importParams must be
		// populated before this runs.
		if (DataCache.getInstance().isSandbox){
			SMS_TYPE_BIND = DataCache.getInstance().importParams.SMS_TYPE_TEST; 
		}else {
			SMS_TYPE_BIND = DataCache.getInstance().importParams.smsBindType; 
		}
		cyrorelHttpRequest(context, callback, new BindMobileChangeSendNewSession(mobileNo, SMS_TYPE_BIND), 0);
	}

	/**
	 * 请求新手机短信密码
	 *
	 * @param context 上下文环境
	 * @param mobileNo 手机号码
	 * @param smsType 短信类型
	 * @param callback 获取执行结果
	 *
	 */
	public static void requestSMSForVerifyNewPhone(final Context context, String mobileNo, String smsType, Callback callback){
		// The caller supplies smsType directly. It is not checked and is passed on as given, even
		// when empty or null.
		if(!initContext(context)){
			return;
		}

		if(TextUtils.isEmpty(mobileNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if(!CommonUtil.isValidMobile(mobileNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}

		cyrorelHttpRequest(context, callback, new BindMobileChangeSendNewSession(mobileNo, smsType), 0);
	}

	//============================================================================
	
	/**
	 * 验证新手机短信密码
	 * 
	 * @param context 上下文环境
	 * @param mobileNo 手机号码
	 * @param passwordMsg 短信密码
	 * @param callback 获取执行结果
		 
	 */
	public static void verifyNewPhoneBySMS(final Context context, String mobileNo, String passwordMsg, Callback callback){
		// All three argument checks come first and the account block comes last. The session
		// receives no UUID.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(mobileNo)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if(TextUtils.isEmpty(passwordMsg)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("SMS"));
			}
			return;
		}
		
		if(!CommonUtil.isValidMobile(mobileNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}

		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}
		
		cyrorelHttpRequest(context, callback, new BindMobileChangeSession(mobileNo, passwordMsg), 0);
	}

	//============================================================================
	
	/**
	 * 请求绑定邮箱验证
	 * 
	 * @param context 上下文环境
	 * @param email 邮箱
	 * @param callback 获取执行结果
		 
	 */
	public static void requestCodeForBindEmail(final Context context, String email, Callback callback){
		// The email is checked for emptiness, then for format, which fails with -10003. The
		// account block follows.
		if(!initContext(context)){		
			return;
		}
		
		if(TextUtils.isEmpty(email)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("email"));
			}
			return;
		}
		if(!CommonUtil.isValidEmail(email)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10003"));
			}
			return;
		}
		
		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}
		
		// The UUID comes from the cached account, which the block above may have just reloaded.
		String uuid = CommonUtil.getUUID(DataCache.getInstance().account.account);
		cyrorelHttpRequest(context, callback, new BindEmailSendSession(email, uuid), 0);
	}
	
	/**
	 * 验证邮箱
	 * 
	 * @param context 上下文环境
	 * @param email 邮箱
	 * @param emailCode 邮件验证码
	 * @param callback 获取执行结果
		 
	 */
	public static void verifyEmailByCode(final Context context, String email, String emailCode, Callback callback){
		// Checks run in this order: email empty, emailCode empty, email format. A bad format is
		// reported only when both values are present.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(email)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("email"));
			}
			return;
		}
		
		if(TextUtils.isEmpty(emailCode)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("emailCode"));
			}
			return;
		}
		
		if(!CommonUtil.isValidEmail(email)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10003"));
			}
			return;
		}

		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}
		
		String uuid = CommonUtil.getUUID(DataCache.getInstance().account.account);
		cyrorelHttpRequest(context, callback, new BindEmailSession(email, emailCode, uuid), 0);
	}

	//============================================================================
	
	/**
	 * 请求旧邮箱验证
	 * 
	 * @param context 上下文环境
	 * @param account 账号
	 * @param callback 获取执行结果
		 
	 */
	public static void requestCodeForVerifyOldEmail(final Context context, String account, Callback callback){
		// Only emptiness of account is tested. No format check is made and no DataCache state is
		// read, so the value goes to the session as given.
		if(!initContext(context)){		
			return;
		}
		
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new BindEmailChangeSendOldSession(account), 0);
	}
	
	/**
	 * 验证旧邮箱
	 * 
	 * @param context 上下文环境
	 * @param account 账号
	 * @param emailCode 邮件验证码
	 * @param callback 获取执行结果
		 
	 */
	public static void verifyOldEmailByCode(final Context context, String account, String emailCode, Callback callback){
		// Account and code are checked only for emptiness, and the cached account plays no part.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		
		if(TextUtils.isEmpty(emailCode)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("emailCode"));
			}
			return;
		}

		cyrorelHttpRequest(context, callback, new BindEmailChangeCheckCodeSession(account, emailCode), 0);
	}
	
	//============================================================================
		
	/**
	 * 请求新邮箱验证
	 * 
	 * @param context 上下文环境
	 * @param account 账号
	 * @param newEmail 新邮箱
	 * @param callback 获取执行结果
		 
	 */
	public static void requestCodeForVerifyNewEmail(final Context context, String account, String newEmail, Callback callback){
		// Only newEmail gets a format check (-10003). The account is tested for emptiness alone.
		if(!initContext(context)){		
			return;
		}
		
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		
		if(TextUtils.isEmpty(newEmail)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("newEmail"));
			}
			return;
		}
		
		if(!CommonUtil.isValidEmail(newEmail)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10003"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new BindEmailChangeSendNewSession(account, newEmail), 0);
	}
		
	/**
	 * 验证新邮箱
	 * 
	 * @param context 上下文环境
	 * @param account 账号
	 * @param newEmail 新邮箱
	 * @param emailCode 邮件验证码
	 * @param callback 获取执行结果
		 
	 */
	public static void verifyNewEmailByCode(final Context context, String account, String newEmail, String emailCode, Callback callback){
		// The three emptiness checks come first, then the format of newEmail. A malformed email
		// with a missing code is reported as the missing code.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		
		if(TextUtils.isEmpty(newEmail)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("newEmail"));
			}
			return;
		}
		
		if(TextUtils.isEmpty(emailCode)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("emailCode"));
			}
			return;
		}

		if(!CommonUtil.isValidEmail(newEmail)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10003"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new BindEmailChangeSession(account, newEmail, emailCode), 0);
	}

	//============================================================================

		
	/**
	 * 通过旧密码修改用户密码
	 * 
	 * @param context 上下文环境
	 * @param oldPassword 旧密码
	 * @param newPassword 新密码
	 * @param callback 获取执行结果
		 
	 */
	public static void modifyPwdByOldPwd(final Context context, String oldPassword, String newPassword, Callback callback){
		// Both passwords must be non-empty before any rule check runs. The rule checks use the
		// cached account, so DataCache.account is read before any reload.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(oldPassword)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("oldPassword"));
			}
			return;
		}
		
		if(TextUtils.isEmpty(newPassword)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("newPassword"));
			}
			return;
		}
		
		String msg = "";

		String mAccount = DataCache.getInstance().account.account;
		// invalidPwd returns an empty string when the pair is acceptable. Otherwise the returned
		// text goes to the callback as-is, without formatErrorMsg.
		msg = AccountCheck.invalidPwd(mAccount, oldPassword, newPassword);
		if (!msg.equals("")) {
			if(callback != null){
				callback.onCallback(false, null, null, msg);
			}
			return;
		}
		
		String alias = DataCache.getInstance().account.alias;
		// The same old/new pair must also pass invalidPwd against the account alias, so both the
		// name and the alias rules have to hold.
		msg = AccountCheck.invalidPwd(alias, oldPassword, newPassword);
		if (!msg.equals("")) {
			if(callback != null){
				callback.onCallback(false, null, null, msg);
			}
			return;
		}
		
		// The account block runs only after the password rules have passed. A rule failure is
		// therefore reported even when the account check would also fail.
		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}
		
		// mAccount was read before the block above, so the UUID reflects the account as it stood
		// when the method was entered. The encrypted overload instead reads the account after the
		// block.
		String uuid = CommonUtil.getUUID(mAccount);
		cyrorelHttpRequest(context, callback, new ModifyPwdByOldCodeSession(oldPassword, newPassword, uuid), 0);
	}
	
	/**
	 * 通过旧密码修改用户密码
	 * 
	 * @param context 上下文环境
	 * @param oldPassword 旧密码
	 * @param newPassword 新密码
	 * @param pwdEncrypted 传入的密码是否加密
	 * @param callback 获取执行结果
		 
	 */
	public static void modifyPwdByOldPwd(final Context context, String oldPassword, String newPassword, Boolean pwdEncrypted, Callback callback){
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(oldPassword)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("oldPassword"));
			}
			return;
		}
		
		if(TextUtils.isEmpty(newPassword)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("newPassword"));
			}
			return;
		}
		
		
		String msg = "";

		String mAccount = DataCache.getInstance().account.account;
		
		// pwdEncrypted is unboxed here. It chooses between comparing a digest and running the
		// plain old/new rule checks.
		if(pwdEncrypted) {
			// oldPassword is treated as an MD5 digest: it is compared with
			// BillingEncode.MD5(newPassword). A new password whose digest equals the old one is
			// rejected with -10206 before any rule check.
			if(oldPassword.equals(BillingEncode.MD5(newPassword))) {
				if (callback != null) {
					callback.onCallback(false, null, null, formatErrorMsg("-10206"));
				}
				return;
			} else {
				//加密传输，检查新密码
				msg = AccountCheck.invalidPwd(mAccount, newPassword);
				if (!msg.equals("")) {
					if(callback != null){
						callback.onCallback(false, null, null, msg);
					}
					return;
				}
				
				String alias = DataCache.getInstance().account.alias;
				msg = AccountCheck.invalidPwd(alias, newPassword);
				if (!msg.equals("")) {
					if(callback != null){
						callback.onCallback(false, null, null, msg);
					}
					return;
				}
			}
		} else {
			// Without encryption, the checks match the first overload: the old/new pair is tested
			// against the account name, then against the alias.
			msg = AccountCheck.invalidPwd(mAccount, oldPassword, newPassword);
			if (!msg.equals("")) {
				if(callback != null){
					callback.onCallback(false, null, null, msg);
				}
				return;
			}
			
			String alias = DataCache.getInstance().account.alias;
			msg = AccountCheck.invalidPwd(alias, oldPassword, newPassword);
			if (!msg.equals("")) {
				if(callback != null){
					callback.onCallback(false, null, null, msg);
				}
				return;
			}
		}
		
		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}
		
		// Unlike the first overload, the UUID is read from DataCache after the account block, so a
		// reloaded account is used.
		String uuid = CommonUtil.getUUID(DataCache.getInstance().account.account);
		cyrorelHttpRequest(context, callback, new ModifyPwdByOldCodeSession(oldPassword, newPassword, uuid, pwdEncrypted), 0);
	}

	//============================================================================

		
	/**
	 * 根据帐号查询已绑定的手机号码
	 * 
	 * @param context 上下文环境
	 * @param account 帐号
	 * @param callback 获取执行结果
		 
	 */
	public static void forgetPwdQueryMobile(final Context context, String account, Callback callback){
		// Only emptiness of account is checked. Nothing here reads DataCache.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new ForgetPwdQueryMobileSession(account), 0);
		
	}
	
	/**
	 * 根据帐号查询已绑定的邮箱
	 * 
	 * @param context 上下文环境
	 * @param account 帐号
	 * @param callback 获取执行结果
		 
	 */
	public static void forgetPwdQueryEmail(final Context context, String account, Callback callback){
		// This mirrors forgetPwdQueryMobile with the email query session, and again no cached
		// state is used.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new ForgetPwdQueryEmailSession(account), 0);
		
	}

	//============================================================================
	
	/**
	 * 通过短信重置密码
	 * 
	 * @param context 上下文环境
	 * @param account 帐号
	 * @param newPassword 新密码
	 * @param sms 短信验证码
	 * @param callback 获取执行结果
		 
	 */
	public static void resetPwdBySMS(final Context context, String account, String newPassword, String sms, Callback callback){
		// Checks run in this order: account, newPassword, sms. The missing code is reported as
		// "SMS".
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		if(TextUtils.isEmpty(newPassword)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("newPassword"));
			}
			return;
		}
		if(TextUtils.isEmpty(sms)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("SMS"));
			}
			return;
		}
		
		String msg = "";

		// The two-argument invalidPwd checks only the new password against the account. An empty
		// result lets the request go ahead.
		msg = AccountCheck.invalidPwd(account, newPassword);
		if (!msg.equals("")) {
			if(callback != null){
				callback.onCallback(false, null, null, msg);
			}
			return;
		}
		
		// The session receives account, sms, newPassword, which differs from the parameter order.
		cyrorelHttpRequest(context, callback, new ForgetPwdResetMobileSession(account, sms, newPassword), 0);		
	}

	/**
	 * 请求短信验证码
	 * 
	 * @param context 上下文环境
	 * @param account 帐号
	 * @param callback 获取执行结果
		 
	 */
	public static void requestSMSForResetPwd(final Context context, String account, Callback callback){
		// Only the account is required, and it is passed unchanged to the send session.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new ForgetPwdSendMobileSession(account), 0);		
	}

	//============================================================================
	
	/**
	 * 通过邮箱验证码重置密码
	 * 
	 * @param context 上下文环境
	 * @param account 帐号
	 * @param newPassword 新密码
	 * @param sms 验证码
	 * @param callback 获取执行结果
		 
	 */
	public static void resetPwdByEmail(final Context context, String account, String newPassword, String sms, Callback callback){
		// The sms parameter holds the email code here. When it is missing it is reported as
		// "emailCode", not "SMS".
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		if(TextUtils.isEmpty(newPassword)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("newPassword"));
			}
			return;
		}
		if(TextUtils.isEmpty(sms)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("emailCode"));
			}
			return;
		}
		
		String msg = "";

		msg = AccountCheck.invalidPwd(account, newPassword);
		if (!msg.equals("")) {
			if(callback != null){
				callback.onCallback(false, null, null, msg);
			}
			return;
		}
		
		// As in resetPwdBySMS, the code precedes the new password in the session arguments.
		cyrorelHttpRequest(context, callback, new ForgetPwdResetEmailSession(account, sms, newPassword), 0);		
	}
	
	/**
	 * 请求邮箱验证码
	 * 
	 * @param context 上下文环境
	 * @param account 帐号
	 * @param callback 获取执行结果
		 
	 */
	public static void requestEmailCodeForResetPwd(final Context context, String account, Callback callback){
		// This mirrors requestSMSForResetPwd but uses the email send session.
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new ForgetPwdSendEmailSession(account), 0);		
	}
	
	//============================================================================
	
	/**
	 * 初始化一键登录
	 * 
	 * @param context 上下文环境
	 * @param callback 获取执行结果
		 
	 */
	public static void oneKeyLoginInit(final Context context, Callback callback){
		// No arguments are checked. The session is built with no values.
		if(!initContext(context)){
			return;
		}
		cyrorelHttpRequest(context, callback, new OneKeyLoginQuerySession(), 0);		
	}
	
	/**
	 * 初始化一键登录
	 * 
	 * @param context 上下文环境
	 * @param gameId 指定的GameId
	 * @param callback 获取执行结果
		 
	 */
	public static void oneKeyLoginInit(final Context context, String gameId, Callback callback){
		// This matches the overload above, except that gameId must be non-empty and is passed to
		// the session.
		if(!initContext(context)){
			return;
		}
		if(TextUtils.isEmpty(gameId)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		cyrorelHttpRequest(context, callback, new OneKeyLoginQuerySession(gameId), 0);		
	}
	
	/**
	 * 发一条短信到指定号码，发送成功为可一键登录
	 * 
	 * @param context 上下文环境
	 * @param toMobileNo 接收短信的号码
	 * @param callback 获取执行结果
		 
	 */
	public static void oneKeyLoginSend(final Context context, String toMobileNo, final Callback callback){
		// The success or failure of the send arrives later, through the broadcast receiver below,
		// not through cyrorelHttpRequest. The method returns once the parts are handed to
		// SmsManager. Only toMobileNo's emptiness is checked; isValidMobile is not applied.
		if(!initContext(context)){
			return;
		}
		if(TextUtils.isEmpty(toMobileNo)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("toMobileNo"));
			}
			return;
		}
		
		String smsMsg = "";
		// isSandbox picks the message prefix. In both cases the SIM-derived UUID is appended after
		// BillingEncode.enCode with the GBK charset.
		if (DataCache.getInstance().isSandbox){
			smsMsg = "TSWA#" + BillingEncode.enCode(CommonUtil.getUUIDBySim(), "GBK");  
		}else {
			smsMsg = "SWA#" + BillingEncode.enCode(CommonUtil.getUUIDBySim(), "GBK");
		}
		
		/* 创建自定义Action常数的Intent(回执Intent) */
		Intent itSend = new Intent("SENT_SMS_ACTION");
		/* sentIntent参数为传送后接受的广播信息PendingIntent */
		PendingIntent mSendPI = PendingIntent.getBroadcast(context, 0, itSend, 0);
		
		/* 注册回执广播接收器 */
		context.registerReceiver(new BroadcastReceiver() {
							
							@Override
							public void onReceive(Context receiverContext, Intent intent) {
								// getResultCode carries the SMS send status. Only
								// Activity.RESULT_OK counts as success, and the callback then
								// receives true with every other argument null.
								switch (getResultCode()) {
								case Activity.RESULT_OK:
									if (callback != null) {
										callback.onCallback(true, null, null, null);
									}
									// The receiver removes itself after the first result. It
									// unregisters through the outer context, not receiverContext,
									// because unregisterReceiver has to be called on the same
									// Context that registered it. The try/catch swallows the
									// IllegalArgumentException thrown when the receiver is already
									// gone, which can happen if a second broadcast arrives.
									try {
										context.unregisterReceiver(this);
									} catch (Exception e) {
										e.printStackTrace();
									}
									break;
								// Any other result code reports failure with no message. In this
								// branch the receiver also unregisters itself.
								default:
									if (callback != null) {
										callback.onCallback(false, null, null, null);
									}
									try {
										context.unregisterReceiver(this);
									} catch (Exception e) {
										e.printStackTrace();
									}
									break;
								}
							}
						}, new IntentFilter("SENT_SMS_ACTION"));

		// divideMessage splits smsMsg when it is longer than one SMS. Every part is sent with the
		// same mSendPI, so one broadcast can arrive per part, and the callback can fire once per
		// part until the first result unregisters the receiver.
		SmsManager manager = SmsManager.getDefault();
		List<String> contents = manager.divideMessage(smsMsg);
		for (String text : contents) {
			// The delivery-report intent is null, so only the sent status reaches the receiver. No
			// destination service centre is given.
			manager.sendTextMessage(toMobileNo, null, text, mSendPI, null);
		}
	}
	
	/**
	 * 一键登录之前获取SP的短信内容
	 * 
	 * @param context 上下文环境
	 * @param callback 获取执行结果
		 
	 */
	public static void oneKeyLoginPre(Context context, Callback callback){
		if(!initContext(context)){
			return;
		}
		// The UUID comes from the SIM, not from any account. setLoginUUID records the same value
		// that the session carries.
		String uuid = CommonUtil.getUUIDBySim();
		SnailSDK.setLoginUUID(uuid);
		cyrorelHttpRequest(context, callback, new OneKeyLoginPreSession(uuid), 0);	
	}
	
	/**
	 * 一键登录之前获取SP的短信内容
	 * 
	 * @param context 上下文环境
	 * @param gameId 指定的GameId
	 * @param callback 获取执行结果
		 
	 */
	public static void oneKeyLoginPre(Context context, String gameId, Callback callback){
		// This overload checks gameId first, then derives and records the SIM UUID exactly as the
		// one above.
		if(!initContext(context)){
			return;
		}
		if(TextUtils.isEmpty(gameId)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		String uuid = CommonUtil.getUUIDBySim();
		SnailSDK.setLoginUUID(uuid);
		cyrorelHttpRequest(context, callback, new OneKeyLoginPreSession(gameId, uuid), 0);	
		
	}
	
	/**
	 * 一键登录
	 * 
	 * @param context 上下文环境
	 * @param callback 获取执行结果
		 
	 */
	public static void oneKeyLogin(Context context, Callback callback){
		if(!initContext(context)){
			return;
		}
		
		// This check reads DataCache.account.aid after turning it into text by concatenation. The
		// cached account object must therefore exist before this call.
		if(TextUtils.isEmpty(""+DataCache.getInstance().account.aid)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("aid"));
			}
			return;
		}
		
		// The UUID is re-derived from the SIM and recorded again rather than reused from
		// oneKeyLoginPre.
		String uuid = CommonUtil.getUUIDBySim();
		SnailSDK.setLoginUUID(uuid);
		
		cyrorelHttpRequest(context, callback, new OneKeyLoginSession(uuid), 0);	
	}

	/**
	 * 一键登录
	 * 
	 * @param context 上下文环境
	 * @param aid 对应的AID值
	 * @param uuid 唯一标识
	 * @param callback 获取执行结果
	 */
	public static void oneKeyLogin(Context context, int aid, String uuid, Callback callback){
		if(!initContext(context)){
			return;
		}

		// uuid is required and is used as given, not derived from the SIM.
		if( TextUtils.isEmpty(uuid) ){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("uuid"));
			}
			return;
		}

		// A missing cached account ends the call with the literal message "did not intSDK", not
		// with a formatted error code.
		if(DataCache.getInstance().account == null) {
			if (callback != null) {
				callback.onCallback(false, null, null, "did not intSDK");
			}
			return;
		}

		SnailSDK.setLoginUUID(uuid);
		// The UUID is handed to SnailSDK.setLoginUUID and to a BillingConfiguration built on
		// MyEngine's context, not on the context argument.
		new BillingConfiguration(MyEngine.getEngine().getContext()).setUUID(uuid);
		// The given aid overwrites the cached account's aid before the request. Later reads of
		// DataCache.account.aid will see this value.
		DataCache.getInstance().account.aid = aid;

		cyrorelHttpRequest(context, callback, new OneKeyLoginSession(uuid), 0);	
	}

	//============================================================================
	
	/**
	 * 查询IMSI的信息
	 * 
	 * @param context 上下文环境
	 * @param callback 获取执行结果
		 
	 */
	public static void queryIMSI(Context context, Callback callback){
		// No arguments are checked, and the session is built with no values.
		if(!initContext(context)){
			return;
		}
		cyrorelHttpRequest(context, callback, new IMSIQuerySession(), 0);	
	}
	
	/**
	 * 通过IMSI登录
	 * 
	 * @param context 上下文环境
	 * @param mobileNo 手机号码
	 * @param imsi IMSI信息
	 * @param callback 获取执行结果
		 
	 */
	public static void loginByIMSI(Context context, String mobileNo, String imsi, Callback callback){
		// The mobile gets the usual emptiness and format checks. imsi is passed unchecked,
		// possibly empty or null.
		if(!initContext(context)){
			return;
		}
		if(TextUtils.isEmpty(mobileNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobileNo"));
			}
			return;
		}
		if(!CommonUtil.isValidMobile(mobileNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}
		
		// The UUID is derived from the SIM and recorded through setLoginUUID before the session is
		// built.
		String uuid = CommonUtil.getUUIDBySim();
		SnailSDK.setLoginUUID(uuid);
		cyrorelHttpRequest(context, callback, new IMSILoginSession(mobileNo, uuid, imsi), 0);	
	}
	
	
	//============================================================================
	
	/**
	 * 查询游戏在用户实名认证中的认证状态
	 * 
	 * @param context 上下文环境
	 * @param account 帐号（邮箱或手机）
	 * @param callback 获取执行结果
		 
	 */
	public static void queryEPS(Context context, String account, Callback callback){
		// Only account emptiness is checked before the query.
		if(!initContext(context)){
			return;
		}
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		cyrorelHttpRequest(context, callback, new EPSQuerySession(account), 0);	
	}
	
	/**
	 * 更新用户实名认证信息
	 * 
	 * @param context 上下文环境
	 * @param account 帐号（邮箱或手机）
	 * @param mobile 手机号码
	 * @param realName 真实姓名
	 * @param identityNo 身份证号
	 * @param callback 获取执行结果
		 
	 */
	public static void updateEPS(Context context, String account, String mobile, String realName, String identityNo, Callback callback){
		// Checks run in this order: account, realName, identityNo, optional mobile format,
		// identity format.
		if(!initContext(context)){
			return;
		}
		if(TextUtils.isEmpty(account)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		if(TextUtils.isEmpty(realName)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("realName"));
			}
			return;
		}
		if(TextUtils.isEmpty(identityNo)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("identityNo"));
			}
			return;
		}
		// mobile is optional. It is format-checked only when non-empty, so an empty mobile reaches
		// the session as given.
		if(!TextUtils.isEmpty(mobile) && !CommonUtil.isValidMobile(mobile)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}
		// The identity number gets a format check last. A failure is reported with -10005.
		if(!CommonUtil.isValidIdentity(identityNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10005"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new EPSUpdateSession(account, mobile, realName, identityNo), 0);	
	}
	
	//============================================================================

	/**
	 * 激活查询
	 * 
	 * @param context 上下文环境
	 * @param gameId 游戏Id
	 * @param callback 获取执行结果	 	 
	 */
	public static void activateQuery(Context context, String gameId,Callback callback){
		// Only gameId is required.
		if(!initContext(context)){
			return;
		}
		if(TextUtils.isEmpty(gameId)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		cyrorelHttpRequest(context, callback, new ActiveQuerySession(gameId), 0);	
	}
	
	/**
	 * 激活
	 * 
	 * @param context 上下文环境
	 * @param key 激活码
	 * @param gameId 游戏Id
	 * @param callback 获取执行结果	 
		 
	 */
	public static void activate(Context context, String key, String gameId,Callback callback){
		// key is checked before gameId. Both must be non-empty.
		if(!initContext(context)){
			return;
		}
		if(TextUtils.isEmpty(key)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("key"));
			}
			return;
		}
		if(TextUtils.isEmpty(gameId)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		cyrorelHttpRequest(context, callback, new ActiveSession(key, gameId), 0);	
	}

	
	//============================================================================
	
	/**
	 * 绑定帐号，支持邮箱或手机
	 * 
	 * @param context 上下文环境
	 * @param aliase 帐号
	 * @param newPwd 新密码
	 * @param oldPwd 原始密码
	 * @param callback 获取执行结果
		 
	 */
	public static void bindAccount(Context context, String aliase, String newPwd, String oldPwd, Callback callback){
		// Checks run in this order: aliase, newPwd, oldPwd, account rules, then password rules.
		// Missing newPwd is reported as "newPassword".
		if(!initContext(context)){		
			return;
		}
		if(TextUtils.isEmpty(aliase)){ 			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("aliase"));
			}
			return;
		}
		if(TextUtils.isEmpty(newPwd)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("newPassword"));
			}
			return;
		}
		if(TextUtils.isEmpty(oldPwd)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("oldPwd"));
			}
			return;
		}
		
		// invalidAccount runs only when aliase is neither a valid email nor a valid mobile. A
		// plain user name is therefore checked by it, while a valid mobile number skips it.
		if(!CommonUtil.isValidEmail(aliase) && !CommonUtil.isValidMobile(aliase)){
			String msg = AccountCheck.invalidAccount(aliase);
			if (!msg.equals("")) {
				if (callback != null) {
					callback.onCallback(false, null, null, msg);
				}
				return;
			}
		}
		
		// The new password is checked against aliase alone. oldPwd takes part only through the
		// emptiness test above.
		String msg = AccountCheck.invalidPwd(aliase, newPwd);
		if (!msg.equals("")) {
			if (callback != null) {
				callback.onCallback(false, null, null, msg);
			}
			return;
		}

		cyrorelHttpRequest(context, callback, new BindAccountSession(aliase, newPwd, oldPwd), 0);		
	}
	
	
	/**
	 * 使用手机绑定替换用户信息
	 * 
	 * @param context 上下文环境
	 * @param account 帐号
	 * @param mobile 手机号码
	 * @param smsCode 短信密码
	 * @param oldPwd 原始密码
	 * @param newPwd 新密码
	 * @param callback 获取执行结果
		 
	 */
	public static void bindMobileAliaseUpdatePwd(Context context, String account, String mobile, String smsCode, String oldPwd, String newPwd, Callback callback){
		// Five emptiness checks run in parameter order, then the mobile format check, then the
		// password rules.
		if(!initContext(context)){		
			return;
		}
		
		if(TextUtils.isEmpty(account)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		if(TextUtils.isEmpty(mobile)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobile"));
			}
			return;
		}
		if(TextUtils.isEmpty(smsCode)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("smsCode"));
			}
			return;
		}
		if(TextUtils.isEmpty(oldPwd)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("oldPassword"));
			}
			return;
		}
		if(TextUtils.isEmpty(newPwd)){			
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("newPassword"));
			}
			return;
		}
		
		if(!CommonUtil.isValidMobile(mobile)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}
		
		String msg = "";
		// The old/new pair must pass invalidPwd against the account first, and then against the
		// mobile number below. Either failure returns that rule's message unformatted.
		msg = AccountCheck.invalidPwd(account, oldPwd, newPwd);
		if (!msg.equals("")) {
			if (callback != null) {
				callback.onCallback(false, null, null, msg);
			}
			return;
		}
		
		msg = AccountCheck.invalidPwd(mobile, oldPwd, newPwd);
		if (!msg.equals("")) {
			if (callback != null) {
				callback.onCallback(false, null, null, msg);
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new BindMobileAliaseUpdatePwdSession(account, mobile, smsCode, oldPwd, newPwd), 0);		
	}

	//============================================================================
	
	/**
	 * 推荐好友：获取手机号码
	 * 
	 * @param context 上下文环境
	 * @param callback 获取执行结果
		 
	 */
	public static void recommendFriendsGetPhone(Context context, Callback callback){
		// No arguments are checked. Only the account block gates the request.
		if(!initContext(context)){
			return;
		}
		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}
		cyrorelHttpRequest(context, callback, new RecommendFriendsGetPhoneSession(), 0);	
	}
	
	/**
	 * 推荐好友：提交手机号码
	 * 
	 * @param context 上下文环境
	 * @param phone 用户手机号码
	 * @param callback 获取执行结果
		 
	 */
	public static void recommendFriendsSendPhoneSession(Context context, String phone, Callback callback){
		if(!initContext(context)){
			return;
		}
		
		// An empty or null phone is replaced by an empty string, so the session never receives
		// null and no error is raised for it.
		if(TextUtils.isEmpty(phone)){			
			phone = "";
		}
		
		if(!CommonUtil.isAlbeDex()){
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}
		
		cyrorelHttpRequest(context, callback, new RecommendFriendsSendPhoneSession(phone), 0);	
	}
	
	//============================================================================
	
	/**
	 * 判断该游戏是否开启实名认证
	 * 
	 * @param context 上下文环境
	 * @param callback 获取执行结果
		 
	 */
	public static void isGameOpenCetification(Context context, Callback callback){
		// gameId and serverId come from DataCache.importParams. A missing value is reported under
		// that field name, even though the caller passed neither.
		if(!initContext(context)){
			return;
		}
		String gameId = DataCache.getInstance().importParams.gameId;
		String serverId = DataCache.getInstance().importParams.serverId;

		if (TextUtils.isEmpty(gameId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		if (TextUtils.isEmpty(serverId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("serverId"));
			}
			return;
		}
		cyrorelHttpRequest(context, callback, new CertificationOpenSession(gameId, serverId), 0);			
	}
	
	/**
	 * 判断该游戏是否开启实名认证
	 * 
	 * @param context 上下文环境
	 * @param gameId 游戏id
	 * @param serverId 游戏服id
	 * @param callback 获取执行结果
		 
	 */
	public static void isGameOpenCetification(Context context, String gameId, String serverId, Callback callback){
		// This matches the overload above, except that the caller supplies gameId and serverId
		// instead of importParams.
		if(!initContext(context)){
			return;
		}
		
		if (TextUtils.isEmpty(gameId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		if (TextUtils.isEmpty(serverId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("serverId"));
			}
			return;
		}
		cyrorelHttpRequest(context, callback, new CertificationOpenSession(gameId, serverId), 0);			
	}
	
	/**
	 * 查询用户填写的实名认证信息
	 * 
	 * @param context 上下文环境
	 * @param callback 获取执行结果
		 
	 */
	public static void queryCertification(Context context, Callback callback){
		if(!initContext(context)){
			return;
		}
		
		// aid is built as text from the cached account by concatenation, while gameId and serverId
		// come from importParams.
		String aid = "" + DataCache.getInstance().account.aid;
		String gameId = DataCache.getInstance().importParams.gameId;
		String serverId = DataCache.getInstance().importParams.serverId;

		if (TextUtils.isEmpty(aid)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("aid"));
			}
			return;
		}
		
		if (TextUtils.isEmpty(gameId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		
		if (TextUtils.isEmpty(serverId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("serverId"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new CertificationQuerySession(aid, gameId, serverId), 0);		
	}

	/**
	 * 查询用户填写的实名认证信息
	 * 
	 * @param context 上下文环境
	 * @param aid 对应的AID值
	 * @param gameId 游戏id
	 * @param serverId 游戏服id
	 * @param callback 获取执行结果
		 
	 */
	public static void queryCertification(Context context, String aid, String gameId, String serverId, Callback callback){
		// Every value is caller-supplied and checked in this order: aid, gameId, serverId.
		if(!initContext(context)){
			return;
		}
		if (TextUtils.isEmpty(aid)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("aid"));
			}
			return;
		}
		
		if (TextUtils.isEmpty(gameId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		
		if (TextUtils.isEmpty(serverId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("serverId"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new CertificationQuerySession(aid, gameId, serverId), 0);		
	}
	
		
	/**
	 * 更新用户填写的实名认证信息
	 * 
	 * @param context 上下文环境
	 * @param aid 对应的AID值
	 * @param mobile 手机号码
	 * @param realName 真实姓名
	 * @param identityNo 身份证号码
	 * @param callback 获取执行结果
		 
	 */
	public static void updateCertification(Context context, String aid, String mobile, String realName, String identityNo, Callback callback){
		// Checks run in this order: aid, realName, identityNo, mobile format, identity format.
		if(!initContext(context)){
			return;
		}
		
		if (TextUtils.isEmpty(aid)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("aid"));
			}
			return;
		}
		if (TextUtils.isEmpty(realName)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("realName"));
			}
			return;
		}
		if (TextUtils.isEmpty(identityNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("identityNo"));
			}
			return;
		}
		
		// mobile has no emptiness check of its own, so it is judged only by isValidMobile and any
		// rejection is reported as -10002. updateEPS, by contrast, skips the check for an empty
		// mobile.
		if(!CommonUtil.isValidMobile(mobile)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}
		if(!CommonUtil.isValidIdentity(identityNo)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10005"));
			}
			return;
		}
		
		cyrorelHttpRequest(context, callback, new CertificationUpdateSession(aid, mobile, realName, identityNo), 0);		
	}

	//============================================================================
	
	/**
	 * 基于真机特征的风险控制
	 *
	 * @param context 上下文环境
	 * @param appId 应用id
	 * @param account 账号
	 * @param password 密码
	 * @param callback 获取执行结果
	 */
	public static void safeLogin(final Context context, String appId, String account, String password, Callback callback){
		// Checks run in this order: appId, account, password. No format checks are made.
		if(!initContext(context)){
			return;
		}

		if(TextUtils.isEmpty(appId)){
			if (callback != null){
				callback.onCallback(false,null,null, formatErrorMsgIsNull("appId"));
			}

			return;
		}
		if(TextUtils.isEmpty(account)){
			if (callback != null){
				callback.onCallback(false,null,null, formatErrorMsgIsNull("account"));
			}

			return;
		}
		if(TextUtils.isEmpty(password)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}

		String uuid = CommonUtil.getUUID(account);
		// Build.MODEL, the device model string, is sent with the credentials. The action value is
		// ACTION_SAFE_LOGIN rather than 0.
		cyrorelHttpRequest(context, callback, new SafeLoginSession(appId, account, password, uuid, Build.MODEL), ACTION_SAFE_LOGIN);

	}

	/**
	 * 基于真机特征的风险控制
	 *
	 * @param context 上下文环境
	 * @param appId 应用id
	 * @param account 账号
	 * @param password 密码
	 * @param pwdEncrypted 传入密码是否加密
	 * @param callback 获取执行结果
	 */
	public static void safeLogin(final Context context, String appId, String account, String password, Boolean pwdEncrypted, Callback callback){
		// This validates exactly as the overload above and forwards pwdEncrypted to
		// SafeLoginSession.
		if(!initContext(context)){
			return;
		}

		if(TextUtils.isEmpty(appId)){
			if (callback != null){
				callback.onCallback(false,null,null, formatErrorMsgIsNull("appId"));
			}

			return;
		}
		if(TextUtils.isEmpty(account)){
			if (callback != null){
				callback.onCallback(false,null,null, formatErrorMsgIsNull("account"));
			}

			return;
		}
		if(TextUtils.isEmpty(password)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}

		String uuid = CommonUtil.getUUID(account);
		cyrorelHttpRequest(context, callback, new SafeLoginSession(appId, account, password, uuid, Build.MODEL, pwdEncrypted), ACTION_SAFE_LOGIN);

	}

	/**
	 * 验证登录事件ID验证
	 *
	 * @param context 上下文环境
	 * @param appId 应用id
	 * @param eventId 验证的事件id
	 * @param callback 获取执行结果
	 */
	public static void safeLoginVerify(final Context context, String appId, String eventId, Callback callback){
		// Unlike the other request methods, no initContext check runs here. Validation starts
		// directly with appId, then eventId.
		if(TextUtils.isEmpty(appId)){
			if (callback != null){
				callback.onCallback(false,null,null, formatErrorMsgIsNull("appId"));
			}

			return;
		}
		if(TextUtils.isEmpty(eventId)){
			if (callback != null){
				callback.onCallback(false,null,null, formatErrorMsgIsNull("eventId"));
			}

			return;
		}
		// The action value passed is ACTION_SAFE_LOGIN_VERIFY.
		cyrorelHttpRequest(context, callback, new SafeLoginVerifySession(appId, eventId), ACTION_SAFE_LOGIN_VERIFY);
	}

	/**
	 * 一键登录（WT）
	 *
	 * @param context 上下文环境
	 * @param sn sn
	 * @param sessionId 会话id
	 * @param account 账号
	 * @param password 密码
	 * @param extra 附加信息
	 * @param callback 获取执行结果
	 */
	public static void oneKeyLoginByWT(Context context, String sn, String sessionId, String account, String password, String extra, Callback callback){
		// sn, sessionId, account and password must all be non-empty, checked in that order. extra
		// is passed unchecked.
		if(!initContext(context)){
			return;
		}

		if(TextUtils.isEmpty(sn)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("sn"));
			}
			return;
		}
		if(TextUtils.isEmpty(sessionId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("sessionId"));
			}
			return;
		}
		if(TextUtils.isEmpty(account)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
			}
			return;
		}
		if(TextUtils.isEmpty(password)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("password"));
			}
			return;
		}

		// The UUID is derived from the supplied account, as in login.
		String uuid = CommonUtil.getUUID(account);
		cyrorelHttpRequest(context, callback, new WTLoginSession(sn, sessionId, account, password, uuid, extra), 0);
	}

	/**
	 * 判断该游戏是否开启强制实名认证
	 *
	 * @param context 上下文环境
	 * @param callback 获取执行结果
	 */
	public static void isGameOpenForceCertification(Context context, Callback callback){
		// This matches isGameOpenCetification, reading gameId and serverId from importParams, but
		// builds CertificationOpenForceSession.
		if(!initContext(context)){
			return;
		}
		String gameId = DataCache.getInstance().importParams.gameId;
		String serverId = DataCache.getInstance().importParams.serverId;

		if (TextUtils.isEmpty(gameId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		if (TextUtils.isEmpty(serverId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("serverId"));
			}
			return;
		}
		cyrorelHttpRequest(context, callback, new CertificationOpenForceSession(gameId, serverId), 0);
	}

	/**
	 * 判断该游戏是否开启强制实名认证
	 *
	 * @param context 上下文环境
	 * @param gameId 游戏id
	 * @param serverId 游戏服id
	 * @param callback 获取执行结果
	 */
	public static void isGameOpenForceCertification(Context context, String gameId, String serverId, Callback callback){
		// This is the caller-supplied form of the forced check, with the same order of checks as
		// above.
		if(!initContext(context)){
			return;
		}

		if (TextUtils.isEmpty(gameId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		if (TextUtils.isEmpty(serverId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("serverId"));
			}
			return;
		}
		cyrorelHttpRequest(context, callback, new CertificationOpenForceSession(gameId, serverId), 0);
	}

	//============================================================================

	/**
	 *防沉迷查詢
	 *
	 * @param context 上下文环境
	 * @param aid 对应的AID值
	 * @param gameId 游戏id
	 * @param callback 获取执行结果
	 */
	public static void antiIndulgenceQuery(Context context, String aid, String gameId, Callback callback) {
		// aid is checked before gameId. Both are passed as given.
		if(!initContext(context)){
			return;
		}

		if (TextUtils.isEmpty(aid)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("aid"));
			}
			return;
		}

		if (TextUtils.isEmpty(gameId)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}

		cyrorelHttpRequest(context, callback, new AntiIndulgenceQuerySession(aid, gameId), 0);
	}

	//============================================================================

	/**
	 * 基于真机特征的风险控制
	 * 游戏渠道
	 * 查询id是否开启基于真机特征的风险控制
	 *
	 * @param context 上下文环境
	 * @param gameId 游戏id
	 * @param mD5 md5
	 * @param callback 获取执行结果
	 * */
	public static void isGameOpenActive(Context context, String gameId, String mD5, Callback callback){
		// Only gameId is required. mD5 is passed unchecked, together with the literal "d", to the
		// three-argument CertificationOpenForceSession constructor.
		if(!initContext(context)){
			return;
		}

		if (TextUtils.isEmpty(gameId)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
			}
			return;
		}
		cyrorelHttpRequest(context, callback, new CertificationOpenForceSession(gameId, mD5, "d"), 0);
	}

	//============================================================================

	/**
	 * 查询用户试玩状态
	 * 游戏渠道
	 * 查询用户是否为试玩
	 * @param context 上下文环境
	 * @param aid 用户账号
	 * @param gameId 游戏id
	 * @param callback 获取执行结果
	 */
    public static void queryGameTrial(Context context, String aid, String gameId, Callback callback) {
        // A missing aid is reported under the name "account", not "aid".
        if(!initContext(context)){
            return;
        }

        if (TextUtils.isEmpty(aid)) {
            if (callback != null) {
                callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
            }
            return;
        }

        if (TextUtils.isEmpty(gameId)) {
            if (callback != null) {
                callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
            }
            return;
        }

        cyrorelHttpRequest(context, callback, new GameQueryDemoSession(aid, gameId), 0);
    }

	/**
	 * 更改用户试玩状态
	 * 游戏渠道
	 * 设置用户为试玩
	 * @param context 上下文环境
	 * @param aid 用户账号
	 * @param gameId 游戏id
	 * @param callback 获取执行结果
	 */
	public static void setGameTrial(Context context, String aid, String gameId, Callback callback) {
        // Validation matches queryGameTrial, with a missing aid again reported as "account". Only
        // the session type differs.
        if(!initContext(context)){
            return;
        }

        if (TextUtils.isEmpty(aid)) {
            if (callback != null) {
                callback.onCallback(false, null, null, formatErrorMsgIsNull("account"));
            }
            return;
        }

        if (TextUtils.isEmpty(gameId)) {
            if (callback != null) {
                callback.onCallback(false, null, null, formatErrorMsgIsNull("gameId"));
            }
            return;
        }

        cyrorelHttpRequest(context, callback, new GameSetDemoSession(aid, gameId), 0);
    }


	/**
	 * 生成验证码
	 *
	 * @param context 上下文环境
	 * @param extra 额外的上传信息
	 * @param callback 获取执行结果
	 * */
	public static void sendValidateCode(Context context, String extra, Callback callback) {
		// extra is passed unchecked, possibly null or empty.
		if(!initContext(context)){
			return;
		}
		cyrorelHttpRequest(context, callback, new SendValidateCodeSession(extra), 0);
	}

	/**
	 * 验证码校验
	 *
	 * @param context 上下文环境
	 * @param extra 额外的上传信息
	 * @param validateCode 验证码
	 * @param callback 获取执行结果
	 * */
	public static void validateCode(Context context, String extra, String validateCode, Callback callback) {
		// Only validateCode is required, and when it is missing it is reported as "smsCode". extra
		// is passed as given.
		if(!initContext(context)){
			return;
		}

		if (TextUtils.isEmpty(validateCode)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("smsCode"));
			}
			return;
		}

		cyrorelHttpRequest(context, callback, new ValidateCodeSession(extra, validateCode), 0);
	}


	/**
	 * 绑定手机接口
	 * @param context 上下文环境
	 * @param type 绑定类型
	 * @param mobile 手机号码
	 * @param smsCode type为2时，必填
	 * @param callback 获取执行结果
	 * */
	public static void bindMobile(final Context context, String type, String mobile, String smsCode, Callback callback) {
		// Checks run in this order: type, mobile empty, mobile format, SMS code for type "2", then
		// the account block.
		if(!initContext(context)){
			return;
		}

		if(TextUtils.isEmpty(type)){
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("type"));
			}
			return;
		}

		if (TextUtils.isEmpty(mobile)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("mobile"));
			}
			return;
		}

		if (!CommonUtil.isValidMobile(mobile)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsg("-10002"));
			}
			return;
		}

		// A code is required only when type is "2". For any other type smsCode may be empty or
		// null and is passed on unchanged.
		if ("2".equals(type) && TextUtils.isEmpty(smsCode)) {
			if (callback != null) {
				callback.onCallback(false, null, null, formatErrorMsgIsNull("smsCode"));
			}
			return;
		}

		// The account block comes after all argument checks, so input errors are reported before
		// -10000.
		if (!CommonUtil.isAlbeDex()) {
			DataCache.getInstance().account = AccountManager.getCurrentAccount();
			if (callback != null && !CommonUtil.isAlbeDex()) {
				callback.onCallback(false, null, null, formatErrorMsg("-10000"));
				return;
			}
		}

		cyrorelHttpRequest(context, callback, new BindMobile2Session(type, mobile, smsCode), 0);
	}

}
