/*
 * Logs in with an sn, guid and sign through SnLoginRequest, reporting success, or the error code
 * with a null message, to the listener.
 */
package com.tortetro.sdklogic.login;

import android.app.Activity;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.login.sn.SnLoginRequest;
import com.tortetro.sdklogic.open.listener.OnLoginListener;

public class SnLogin {

	public static void snLogin(Activity activity, String sn, String guid, String sign, final OnLoginListener listener) {

		SnLoginRequest loginRequest = new SnLoginRequest();
		loginRequest.login(activity, sn, guid, sign, new LoginCallbackListener() {

			@Override
			public void forwardTo() {
				listener.onSuccess();
			}

			@Override
			public void end(int sign, int errorCode) {
				// The callback's own sign parameter shadows the method's sign argument here and is
				// not used.
				listener.onFailure(errorCode,null);
			}
		});
	}
}
