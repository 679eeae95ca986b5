/*
 * Thin adapters from the open listener interfaces to the core register and login requests. Account
 * and downlink SMS registration build a request object, call it, and relay its success and failure
 * directly to the caller's listener. Phone registration first requires readable SIM card info. It
 * then queries login state through an uplink request and maps the forward and end outcomes to
 * success and failure, unregistering the login SMS receiver in both.
 */
package com.tortetro.sdklogic.regist;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.login.uplink.UplinkLoginRequest;
import com.tortetro.sdkcore.register.AccountRegisterRequest;
import com.tortetro.sdkcore.register.DownlinkRegisterRequest;
import com.tortetro.sdkcore.register.DownlinkSmsListener;
import com.tortetro.sdkcore.register.RegisterListener;
import com.tortetro.sdkcore.sms.SnailSms;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.sdklogic.open.listener.OnDownlinkSmsListener;
import com.tortetro.sdklogic.open.listener.OnRegistListener;

public class RegistLogic {
	
	/**
	 * 账号注册
	 * 
	 * @param account
	 * @param password
	 * @param realName
	 * @param identity
	 * @param listener 注册回调接口
	 */
	public static void accountRegist(String account, String password, String realName, String identity, final OnRegistListener listener){
		// listener is invoked without a null check, so callers must supply one; a new request
		// object is created per call.
		AccountRegisterRequest request = new AccountRegisterRequest();
		request.generalRegister(account, password, realName, identity, new RegisterListener() {
			@Override
			public void onSuccess() {
				listener.onSuccess();
			}

			@Override
			public void onFailure(int errorCode, String errorDesc) {
				listener.onFailure(errorCode, errorDesc);
			}
		});
	}

	/**
	 * 手机号注册(Login + Forward)
	 * @param activity
	 * @param listener
	 */
	public static void phoneRegist(final Activity activity, final OnRegistListener listener) {
		// An empty SIM info string fails the call with code -8, both through the listener and a
		// short toast, and no request is made.
		if(TextUtils.isEmpty(PhoneUtil.getSimCardInfo(activity))){
			listener.onFailure(-8, "检测sim卡失败,无法完成手机号注册!");
			Toast.makeText(activity, "检测sim卡失败,无法完成手机号注册!", Toast.LENGTH_SHORT).show();
			return;
		}
		
			UplinkLoginRequest uLogin = new UplinkLoginRequest();
			uLogin.queryState(activity, new LoginCallbackListener() {
				@Override
				public void end(int result, int errorCode) {
					/** 关闭短信监听*/
					SnailSms.unRegLoginSmsReceiver();
					// end() always counts as failure whatever result holds; only errorCode is
					// passed on, with a fixed message.
					listener.onFailure(errorCode, "快速注册失败");
				}

				@Override
				public void forwardTo() {
					// forwardTo() is the only success path for phone registration.
					SnailSms.unRegLoginSmsReceiver();
					listener.onSuccess();
				}
			});
	}
	
	
	/**
	 * 下行短信发送请求注册网关返回的smscode
	 * @param phoneNumber
	 * @param listener
	 */
	public static void getCodeBydownlinkRegist(String phoneNumber, final OnDownlinkSmsListener listener){
		// Only reports whether the code request succeeded; no code value reaches the listener.
		DownlinkRegisterRequest request = new  DownlinkRegisterRequest();
		request.requestSmsCode(phoneNumber, new DownlinkSmsListener() {	
			@Override
			public void onSuccess() {
				listener.onSuccess();
			}
			
			@Override
			public void onFailure(int errorCode, String errorDesc) {
				listener.onFailure(errorCode, errorDesc);
			}
		});
	}



	/**
	 * 下行短信注册请求
	 * @param mobileNo
	 * @param password
	 * @param smsCode
	 * @param realName
	 * @param identity
	 * @param listener
	 */
	public static void downlinkRegist(String mobileNo, String password, String smsCode, String realName, String identity, final OnRegistListener listener){
		DownlinkRegisterRequest request = new DownlinkRegisterRequest();
		request.downlinkRegister(mobileNo, password, smsCode, realName, identity, new RegisterListener() {
			@Override
			public void onSuccess() {
				listener.onSuccess();
			}

			@Override
			public void onFailure(int errorCode, String errorDesc) {
				listener.onFailure(errorCode, errorDesc);
			}
			
		});

	}
}
