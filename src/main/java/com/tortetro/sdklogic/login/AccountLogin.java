/*
 * Runs a username/password login through AccountLoginRequest, passing the activity and remember
 * flag straight through, and reports success, or the error code with a null message, to the
 * listener.
 */
package com.tortetro.sdklogic.login;

import android.app.Activity;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.login.account.AccountLoginRequest;
import com.tortetro.sdklogic.open.listener.OnLoginListener;

public class AccountLogin {

	public static void accountLogin(Activity activity, String username, String password, boolean isRemember, final OnLoginListener listener) {

		AccountLoginRequest loginRequest = new AccountLoginRequest();
		loginRequest.login(activity, username, password, isRemember, new LoginCallbackListener() {

			@Override
			public void forwardTo() {
				listener.onSuccess();
			}

			@Override
			public void end(int sign, int errorCode) {
				// The sign step value is dropped; only errorCode reaches the caller.
				listener.onFailure(errorCode, null);
			}
		});

	}

}
