/*
 * Hands the answer of a login request back to LoginManager: a body goes to handleLoginResult with
 * false, while a failure is logged, shown as a short toast and passed to the login listener, when
 * one is set, as a login-fail code.
 */
package com.tortetro.sdkcore.auth.logic;

import android.widget.Toast;

import com.tortetro.mobilesdk.SnailErrorCode;
import com.tortetro.sdkcore.util.HttpUtil;
import com.tortetro.sdkcore.util.Logger2;

final class LoginHttpCallback implements HttpUtil.HttpCallbackListener {
	private LoginManager loginManager;

	LoginHttpCallback(LoginManager loginManager) {
		this.loginManager = loginManager;
	}

	@Override
	public void onSuccess(String result) {
		loginManager.handleLoginResult(result, false);
	}

	@Override
	public void onFailure(String errorMsg, Throwable tr) {
		Logger2.errorWithThrowable("TAG", errorMsg, tr);
		Toast.makeText(loginManager.context, "登录失败", Toast.LENGTH_SHORT).show();
		if (loginManager.loginListener != null) {
			loginManager.loginListener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_LOGIN_FAIL);
		}
	}
}
