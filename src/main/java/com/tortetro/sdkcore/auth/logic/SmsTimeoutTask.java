/*
 * Runs when sending the registration SMS times out: shows a short toast on LoginManager's context
 * and, if a login listener is set, ends it with the SMS-timeout code.
 */
package com.tortetro.sdkcore.auth.logic;

import android.widget.Toast;
import com.tortetro.mobilesdk.SnailErrorCode;

final class SmsTimeoutTask implements Runnable {
	private LoginManager loginManager;

	SmsTimeoutTask(LoginManager loginManager) {
		this.loginManager = loginManager;
	}

	@Override
	public void run() {
		Toast.makeText(loginManager.context, "注册短信发送超时", Toast.LENGTH_SHORT).show();
		if (loginManager.loginListener != null) {
			loginManager.loginListener.end(SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SEND_SMS_TIMEOUT);
		}
	}
}
