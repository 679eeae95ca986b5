/*
 * Handles three password flows: changing it with an old password, requesting a reset code for a
 * user name, and resetting it with that code. Each forwards its outcome to the SDK listener. A
 * successful change or reset clears the random-registration flag in shared preferences. A reset
 * also stores the uppercase MD5 of the new password, so later cached logins use it.
 */
package com.tortetro.sdklogic.changepwd;

import android.text.TextUtils;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.changepwd.ChangePwd;
import com.tortetro.sdkcore.changepwd.change.ChangePwdRequest;
import com.tortetro.sdkcore.changepwd.reset.ResetPwdRequest;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.open.ResetPwdListener;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdklogic.open.listener.OnChangePwdListener;
import com.tortetro.sdklogic.open.listener.OnQueryMobileListener;
import com.tortetro.sdklogic.open.listener.OnResetPwdListener;

public class ChangePwdLogic {

	public static void changePwd(String oldPwd,String newPwd, final OnChangePwdListener listener) {

		// An empty old password is accepted only for a random-registration account with a cached
		// password, which then stands in for it; otherwise the call fails with code 0 before any
		// request is sent.
		if (TextUtils.isEmpty(oldPwd)) {
			SharedReader reader = new SharedReader();
			String savedPwd = reader.getPassword();
			boolean isRandomReg = reader.getBoolAboutRandomReg() && !TextUtils.isEmpty(savedPwd);
			if (isRandomReg) { // 随机注册的缓存密码验证
				oldPwd = reader.getPassword();
			}
			if (TextUtils.isEmpty(oldPwd)) {
				listener.onFailure(0,"密码不能为空");
				return;
			}
		}

		new ChangePwdRequest().changePwd(oldPwd, newPwd, new LoginCallbackListener() {

			@Override
			public void forwardTo() {
				SharedWriter writer = new SharedWriter();
				// Clearing the flag stops later empty-old-password calls from falling back to the
				// cached password.
				writer.saveBoolFromRandomReg(false);
				listener.onSuccess();
			}

			@Override
			public void end(int sign, int errorCode) {
				listener.onFailure(errorCode, "修改密码失败");
			}
		});
	}

	public static void queryPassPortMobile(String userName, final OnQueryMobileListener listener){
		new ChangePwd().queryPassPortMobile(userName, new ResetPwdListener() {
			@Override
			public void result(int what) {
				// 0 is success; any other code is passed through with a fixed message.
				if(what == 0){
					listener.onSuccess();
				}else{
					listener.onFailure(what, "暂时无法获取验证码");
				}
			}
		});
	}

	public static void resetPassword(String userName, String code, final String newPwd, final OnResetPwdListener listener){
		new ResetPwdRequest().resetPassword(userName, code, newPwd, new ResetPwdListener(){
			@Override
			public void result(int what) {
				if(what == 0){
					SharedWriter writer = new SharedWriter();
					String md5Password = MD5.encrypt(newPwd);
					// The hex digest is uppercased before saving, matching the form the cache
					// keeps.
					md5Password = md5Password.toUpperCase();
					writer.savePassword(md5Password);
					writer.saveBoolFromRandomReg(false);
					listener.onSuccess();
				}else{
					listener.onFailure(what, "重置密码失败");
				}
			}
		});
	}

}
