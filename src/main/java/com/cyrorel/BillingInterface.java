package com.cyrorel;

import android.content.Context;

import com.cyrorel.net.HttpApp;
import com.cyrorel.net.HttpSession;
import com.cyrorel.session.ActiveQuerySession;
import com.cyrorel.session.ActiveSession;
import com.cyrorel.session.BillingLoginSession;
import com.cyrorel.session.BindAccountSession;
import com.cyrorel.session.BindEmailChangeCheckCodeSession;
import com.cyrorel.session.BindEmailChangeSendNewSession;
import com.cyrorel.session.BindEmailChangeSendOldSession;
import com.cyrorel.session.BindEmailChangeSession;
import com.cyrorel.session.BindEmailSendSession;
import com.cyrorel.session.BindEmailSession;
import com.cyrorel.session.BindMobileChangeCheckCodeSession;
import com.cyrorel.session.BindMobileChangeSendNewSession;
import com.cyrorel.session.BindMobileChangeSendOldSession;
import com.cyrorel.session.BindMobileChangeSession;
import com.cyrorel.session.BindMobileSendSession;
import com.cyrorel.session.BindMobileSession;
import com.cyrorel.session.EpsAuthSession;
import com.cyrorel.session.EpsQuerySession;
import com.cyrorel.session.ForgetPwdQueryEmailSession;
import com.cyrorel.session.ForgetPwdQueryMobileSession;
import com.cyrorel.session.ForgetPwdResetEmailSession;
import com.cyrorel.session.ForgetPwdResetMobileSession;
import com.cyrorel.session.ForgetPwdSendEmailSession;
import com.cyrorel.session.ForgetPwdSendMobileSession;
import com.cyrorel.session.ImsiQuerySession;
import com.cyrorel.session.MobileUpdatePasswdSession;
import com.cyrorel.session.ModifyPwdSession;
import com.cyrorel.session.OneKeyToLoginSession;
import com.cyrorel.session.QueryUserInfoSession;
import com.cyrorel.session.RecommendFriendsGetPhoneSession;
import com.cyrorel.session.RecommendFriendsSendPhoneSession;
import com.cyrorel.session.RegisterCommonSession;
import com.cyrorel.session.RegisterMoblieSendSession;
import com.cyrorel.session.RegisterMoblieSession;
import com.cyrorel.session.RegisterRandomSession;
import com.cyrorel.session.RegisterSquenceSession;
import com.cyrorel.session.UseCardSession;

/**
 * Static entry points for account requests; each builds one session, sends it with no UI of its
 * own and reports through the given callback.
 */
public class BillingInterface {

	/**
	 * Every request goes through here, so each call gets a new HttpApp and settings on one never
	 * carry over to another.
	 */
	private static void sendSession(
			Context context, 
			BillingInterface$Callback callback,
			HttpSession session) {
		HttpApp app = new HttpApp(context);
		// With the progress dialog and error toast off, the caller has to show the outcome from
		// callback itself.
		app.setDialogUseful(false);
		app.setShowErrorToast(false);
		app.setOnHttpResultListener(new SessionResultListener(session, callback));
		// The listener is set before the request starts so no result can arrive before it is
		// registered.
		app.request(session);
	}
	
	/**
	 * 注册普通账号
	 * @param context
	 * @param callback
	 * @param account
	 * @param password
	 * @param recommCode
	 */
	public static void registerCommon(
			Context context, 
			BillingInterface$Callback callback,
			String account,
			String password,
			String recommCode) {
		sendSession(context, callback, 
				new RegisterCommonSession(account, password, recommCode));
	}
	
	/**
	 * 注册手机用户（发送验证码）
	 * @param context
	 * @param callback
	 * @param mobile
	 */
	public static void registerMoblieSend(
			Context context, 
			BillingInterface$Callback callback,
			String mobile) {
		// First step of mobile sign-up; registerMoblie then submits the received code for the same
		// mobile.
		sendSession(context, callback, 
				new RegisterMoblieSendSession(mobile));
	}
	
	/**
	 * 注册手机用户（输入验证码）
	 * @param context
	 * @param callback
	 * @param mobile
	 * @param password
	 * @param checkCode
	 * @param recommCode
	 */
	public static void registerMoblie(
			Context context, 
			BillingInterface$Callback callback,
			String mobile,
			String password,
			String checkCode,
			String recommCode) {
		sendSession(context, callback, 
				new RegisterMoblieSession(mobile, password, checkCode, recommCode));
	}
	
	/**
	 * 注册游客随机账号
	 * @param context
	 * @param callback
	 * @param recommCode
	 */
	public static void registerRandom(
			Context context, 
			BillingInterface$Callback callback,
			String recommCode) {
		sendSession(context, callback, 
				new RegisterRandomSession(recommCode));
	}
	
	/**
	 * 注册游客连号账号
	 * @param context
	 * @param callback
	 */
	public static void registerSquence( 
			Context context,
			BillingInterface$Callback callback ) {
		// Unlike registerRandom, no referral code is sent.
		sendSession(context, callback, new RegisterSquenceSession());		
	}
	
	/**
	 * 用户登录
	 * @param context
	 * @param callback
	 * @param user
	 * @param password
	 * @param packageName 游戏包名
	 * @param channelNo
	 */
	public static void billingLogin(
			Context context, 
			BillingInterface$Callback callback,
			String user,
			String password,
			String packageName,
			String channelNo) {
		// packageName identifies the calling game.
		sendSession(context, callback, 
				new BillingLoginSession(user, password, packageName, channelNo));
	}
	
	/**
	 * 账号绑定
	 * @param context
	 * @param callback
	 * @param account
	 * @param password
	 * @param type
	 * @param typeId
	 */
	public static void bindAccount(
			Context context, 
			BillingInterface$Callback callback,
			String account,
			String password,
			String type,
			String typeId) {
		// type and typeId go to the session unchanged; oneKeyToLoginb takes the same pair.
		sendSession(context, callback, 
				new BindAccountSession(account, password, type, typeId));
	}
	
	/**
	 * 修改密码
	 * @param context
	 * @param callback
	 * @param aid
	 * @param sid
	 * @param username
	 * @param newPassword
	 * @param oldPassword
	 * @param passtype
	 */
	public static void modifyPwd(
			Context context, 
			BillingInterface$Callback callback,
			String aid,
			String sid,
			String username,
			String newPassword,
			String oldPassword,
			String passtype) {
		// Takes newPassword before oldPassword, the reverse of mobileUpdatePass; every argument is
		// a String, so a swap still compiles.
		sendSession(context, callback, 
				new ModifyPwdSession(aid, sid, 
						username, newPassword, oldPassword, passtype));
	}
	
	/**
	 * 邮箱绑定（发送验证码）
	 * @param context
	 * @param callback
	 * @param account
	 * @param bindType
	 * @param email
	 * @param emailpass
	 * @param userid
	 * @param info
	 */
	public static void bindEmailSend(
			Context context, 
			BillingInterface$Callback callback,
			String account,
			String bindType,
			String email,
			String emailpass,
			String userid,
			String info) {
		// First step of email binding; bindEmail then sends the checkcode with the same account
		// and email.
		sendSession(context, callback, 
				new BindEmailSendSession(account, bindType, email, emailpass, userid, info));
	}
	
	/**
	 * 邮箱绑定（输入验证码）
	 * @param context
	 * @param callback
	 * @param account
	 * @param email
	 * @param emailpass
	 * @param checkcode
	 * @param passtype
	 * @param userid
	 * @param info
	 */
	public static void bindEmail(
			Context context, 
			BillingInterface$Callback callback,
			String account,
			String email,
			String emailpass,
			String checkcode,
			String passtype,
			String userid,
			String info) {
		sendSession(context, callback, new BindEmailSession(
				account, email, emailpass, checkcode, passtype, userid, info));
	}
	
	/**
	 * 手机绑定（发送验证码）
	 * @param context
	 * @param callback
	 * @param account
	 * @param mobile
	 * @param info
	 * @param sid
	 * @param aid
	 */
	public static void bindMobileSend(
			Context context, 
			BillingInterface$Callback callback,
			String account,
			String mobile,
			String info,
			String sid,
			String aid) {
		// Argument order is info, sid, aid, unlike most methods here, which take aid first; a swap
		// still compiles.
		sendSession(context, callback, new BindMobileSendSession(
				account, mobile, info, sid, aid));
	}

	/**
	 * 手机绑定（输入验证码）
	 * @param context
	 * @param callback
	 * @param account
	 * @param mobile
	 * @param checkcode
	 * @param sid
	 * @param userid
	 * @param passtype
	 */
	public static void bindMobile(
			Context context, 
			BillingInterface$Callback callback,
			String account,
			String mobile,
			String checkcode,
			String sid,
			String userid,
			String passtype) {
		// Second step after bindMobileSend, with the same account and mobile.
		sendSession(context, callback, new BindMobileSession(
				account, mobile, checkcode, sid, userid, passtype));
	}
	
	/**
	 * 解绑邮箱（发送验证码）
	 * @param context
	 * @param callback
	 * @param aid
	 */
	public static void bindEmailChangeSendOld(
			Context context, 
			BillingInterface$Callback callback,
			String aid) {
		// Changing the email takes four calls in this order: bindEmailChangeSendOld,
		// bindEmailChangeCheckCode, bindEmailChangeSendNew, bindEmailChange, all with the same
		// aid.
		sendSession(context, callback, 
				new BindEmailChangeSendOldSession(aid));
	}
	
	/**
	 * 解绑邮箱（验证原邮箱的验证码）
	 * @param context
	 * @param callback
	 * @param aid
	 * @param checkcode
	 */
	public static void bindEmailChangeCheckCode(
			Context context, 
			BillingInterface$Callback callback,
			String aid,
			String checkcode) {
		sendSession(context, callback, 
				new BindEmailChangeCheckCodeSession(aid, checkcode));
	}
	
	/**
	 * 绑定新邮箱（发送验证码）
	 * @param context
	 * @param callback
	 * @param aid
	 * @param newemail
	 */
	public static void bindEmailChangeSendNew(
			Context context, 
			BillingInterface$Callback callback,
			String aid,
			String newemail) {
		sendSession(context, callback, 
				new BindEmailChangeSendNewSession(aid, newemail));
	}
	
	/**
	 * 绑定新邮箱（验证新邮箱的验证码）
	 * @param context
	 * @param callback
	 * @param aid
	 * @param newemail
	 * @param checkcode
	 */
	public static void bindEmailChange(
			Context context, 
			BillingInterface$Callback callback,
			String aid,
			String newemail,
			String checkcode) {
		sendSession(context, callback, 
				new BindEmailChangeSession(aid, newemail, checkcode));
	}
	
	/**
	 * 解绑手机（已绑定）
	 * @param context
	 * @param callback
	 * @param aid
	 */
	public static void bindMobileChangeSendOld(
			Context context, 
			BillingInterface$Callback callback,
			String aid) {
		// Changing the mobile follows the same four-step order as the email change, keyed on aid.
		sendSession(context, callback, 
				new BindMobileChangeSendOldSession(aid));
	}
	
	/**
	 * 解绑手机（验证码）
	 * @param context
	 * @param callback
	 * @param aid
	 * @param checkcode
	 */
	public static void bindMobileChangeCheckCode(
			Context context, 
			BillingInterface$Callback callback,
			String aid,
			String checkcode) {
		sendSession(context, callback, 
				new BindMobileChangeCheckCodeSession(aid, checkcode));
	}
	
	/**
	 * 绑定新手机（发送验证码）
	 * @param context
	 * @param callback
	 * @param aid
	 */
	public static void bindMobileChangeSendNew(
			Context context, 
			BillingInterface$Callback callback,
			String aid) {
		// Unlike bindEmailChangeSendNew, no new number is passed here; it first appears in
		// bindMobileChange.
		sendSession(context, callback, 
				new BindMobileChangeSendNewSession(aid));
	}
	
	/**
	 * 绑定新手机（输入验证码）
	 * @param context
	 * @param callback
	 * @param aid
	 * @param newmobile
	 * @param checkcode
	 */
	public static void bindMobileChange(
			Context context, 
			BillingInterface$Callback callback,
			String aid,
			String newmobile,
			String checkcode) {
		sendSession(context, callback, 
				new BindMobileChangeSession(aid, newmobile, checkcode));
	}
	
	/**
	 * 通过邮箱找回密码（验证邮箱是否被绑定）
	 * @param context
	 * @param callback
	 * @param account
	 */
	public static void forgetPwdQueryEmail(
			Context context, 
			BillingInterface$Callback callback,
			String account) {
		// Password recovery by email runs query, send code, then reset with that code, all for the
		// same account.
		sendSession(context, callback, 
				new ForgetPwdQueryEmailSession(account));
	}
	
	/**
	 * 通过邮箱找回密码（发送验证码）
	 * @param context
	 * @param callback
	 * @param account
	 */
	public static void forgetPwdSendEmail(
			Context context, 
			BillingInterface$Callback callback,
			String account) {
		sendSession(context, callback, 
				new ForgetPwdSendEmailSession(account));
	}
	
	/**
	 * 通过邮箱找回密码（重置密码）
	 * @param context
	 * @param callback
	 * @param account
	 * @param password
	 * @param checkcode
	 */
	public static void forgetPwdResetEmail(
			Context context, 
			BillingInterface$Callback callback,
			String account,
			String password,
			String checkcode) {
		sendSession(context, callback, 
				new ForgetPwdResetEmailSession(account, password, checkcode));
	}

	/**
	 * 通过手机找回密码（验证手机是否被绑定）
	 * @param context
	 * @param callback
	 * @param account
	 */
	public static void forgetPwdQueryMobile(
			Context context, 
			BillingInterface$Callback callback,
			String account) {
		// Same three steps by mobile.
		sendSession(context, callback,
				new ForgetPwdQueryMobileSession(account));
	}
	
	/**
	 * 通过手机找回密码（发送验证码）
	 * @param context
	 * @param callback
	 * @param account
	 */
	public static void forgetPwdSendMoblie(
			Context context,
			BillingInterface$Callback callback,
			String account) {
		sendSession(context, callback, new ForgetPwdSendMobileSession(account));
	}
	
	/**
	 * 通过手机找回密码（重置密码）
	 * @param context
	 * @param callback
	 * @param account
	 * @param password
	 * @param checkcode
	 */
	public static void forgetPwdResetMobile(
			Context context, 
			BillingInterface$Callback callback,
			String account,
			String password,
			String checkcode) {
		sendSession(context, callback, 
				new ForgetPwdResetMobileSession(account, password, checkcode));
	}
	
	/**
	 * 激活（查询）
	 * @param context
	 * @param callback
	 * @param aid
	 * @param sid
	 */
	public static void activeQuery(
			Context context, 
			BillingInterface$Callback callback,
			String aid,
			String sid) {
		sendSession(context, callback, 
				new ActiveQuerySession(aid, sid));
	}
	
	/**
	 * 激活
	 * @param context
	 * @param callback
	 * @param aid
	 * @param passport
	 * @param activecode
	 * @param sid
	 */
	public static void active(
			Context context, 
			BillingInterface$Callback callback,
			String aid,
			String passport,
			String activecode,
			String sid) {
		sendSession(context, callback, 
				new ActiveSession(aid, passport, activecode, sid));
	}
	
	/**
	 * EPS（查询）
	 * @param context
	 * @param callback
	 * @param aid
	 */
	public static void epsQuery(
			Context context, 
			BillingInterface$Callback callback,
			String aid) {
		// epsQuery needs only aid; epsAuth also needs sid and the EPS password.
		sendSession(context, callback, 
				new EpsQuerySession(aid));
	}
	
	/**
	 * EPS（验证）
	 * @param context
	 * @param callback
	 * @param aid
	 * @param sid
	 * @param epsPassword
	 */
	public static void epsAuth(
			Context context, 
			BillingInterface$Callback callback,
			String aid,
			String sid,
			String epsPassword) {
		sendSession(context, callback, 
				new EpsAuthSession(aid, sid, epsPassword));
	}
	
	/**
	 * 推荐好友（查询号码）
	 * @param context
	 * @param callback
	 * @param account
	 * @param userId
	 */
	public static void recommendFriendsGet(
			Context context, 
			BillingInterface$Callback callback,
			String account,
			String userId) {
		sendSession(context, callback, 
				new RecommendFriendsGetPhoneSession(account, userId));
	}
	
	/**
	 * 推荐好友（发送号码）
	 * @param context
	 * @param callback
	 * @param confirm
	 * @param my
	 * @param clientExtraType
	 * @param clientExtraSource
	 * @param loginId
	 * @param userId
	 */
	public static void recommendFriendsSend(
			Context context, 
			BillingInterface$Callback callback,
			String confirm,
			String my,
			String clientExtraType,
			String clientExtraSource,
			String loginId,
			String userId) {
		sendSession(context, callback, 
				new RecommendFriendsSendPhoneSession(confirm, my, clientExtraType, 
						clientExtraSource, loginId, userId));
	}
	
	/**
	 * 使用卡充值
	 * 
	 * @param context
	 * @param callback
	 * @param aid
	 * @param sid
	 * @param card
	 * @param password
	 * @param cardtype
	 * @param passtype
	 */
	public static void useCard(
			Context context, 
			BillingInterface$Callback callback,
			String aid,
			String sid,
			String card,
			String password,
			String cardtype,
			String passtype) {
		sendSession(context, callback, 
				new UseCardSession(aid, sid, card, password, cardtype, passtype));
	}
	
	/**
	 * 手机Imsi查询
	 * @param context
	 * @param callback
	 * @param querytype
	 */
	public static void imsiQuery(
			Context context, 
			BillingInterface$Callback callback,
			String querytype) {
		sendSession(context, callback, 
				new ImsiQuerySession(querytype));
	}
	
	/**
	 * 修改密码
	 * 
	 * @param context
	 * @param callback
	 * @param aid
	 * @param sid
	 * @param oldpassword
	 * @param newpassword
	 * @param passtype
	 */
	public static void mobileUpdatePass(
			Context context, 
			BillingInterface$Callback callback,
			String aid,
			String sid,
			String oldpassword,
			String newpassword,
			String passtype) {
		// oldpassword comes before newpassword here, the reverse of modifyPwd.
		sendSession(context, callback, 
				new MobileUpdatePasswdSession(aid, sid, 
						oldpassword, newpassword, passtype));
	}
	
	/**
	 * 一键登录
	 * 
	 * @param context
	 * @param callback
	 * @param account
	 * @param channelNo
	 * @param info
	 * @param sid
	 * @param type
	 * @param typeId
	 */
	public static void oneKeyToLoginb(
			Context context, 
			BillingInterface$Callback callback,
			String account,
			String channelNo,
			String info,
			String sid,
			String type,
			String typeId) {
		sendSession(context, callback, 
				new OneKeyToLoginSession(account, channelNo, info,
						sid, type, typeId));
	}
	
	/**
	 * 根据sid获取所有账号信息
	 * 
	 * @param context
	 * @param callback
	 * @param sid
	 */
	public static void queryUserInfo(
			Context context, 
			BillingInterface$Callback callback,
			String sid) {
		sendSession(context, callback, 
				new QueryUserInfoSession(sid));
	}
	
	static {
		// Runs once, when the class is first used and before any of its static methods, so host
		// settings are in place before the first request.
		BillingService.initHostParams();
	}
	
}
