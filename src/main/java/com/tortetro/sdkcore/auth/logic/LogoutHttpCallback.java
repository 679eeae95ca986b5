/*
 * Only records the outcome of a logout request: a body is written to the debug log and a failure's
 * stack trace is printed, with nothing passed on.
 */
package com.tortetro.sdkcore.auth.logic;

import com.tortetro.sdkcore.util.HttpUtil;
import com.tortetro.sdkcore.util.Logger2;

final class LogoutHttpCallback implements HttpUtil.HttpCallbackListener {
	private LoginManager loginManager;

	LogoutHttpCallback(LoginManager loginManager) {}

	@Override
	public void onSuccess(String result) {
		Logger2.debug("TAG", "logout result is " + result);
	}

	@Override
	public void onFailure(String errorMsg, Throwable tr) {
		tr.printStackTrace();
	}
}
