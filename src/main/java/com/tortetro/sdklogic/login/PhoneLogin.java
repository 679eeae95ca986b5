/*
 * Logs in with the device's SIM card info through ImsiLoginRequest, unregistering the login SMS
 * receiver on success or failure before telling the listener; failures carry the error code and a
 * null message.
 */
package com.tortetro.sdklogic.login;

import android.app.Activity;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.login.imsi.ImsiLoginRequest;
import com.tortetro.sdkcore.sms.SnailSms;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.sdklogic.open.listener.OnLoginListener;

public class PhoneLogin {

	public static void phoneLogin(final Activity activity,final OnLoginListener listener) {

		// Unlike QuickLogin, a null result is not checked here and goes straight to the request.
		String simCardInfo = PhoneUtil.getSimCardInfo(activity);

		new ImsiLoginRequest().phoneNumLogin(activity, simCardInfo, new LoginCallbackListener() {

			@Override
			public void forwardTo() {
                SnailSms.unRegLoginSmsReceiver();
				listener.onSuccess();
			}

			@Override
			public void end(int step, int error) {
                SnailSms.unRegLoginSmsReceiver();
				listener.onFailure(error, null);
			}
		});
	}
}
