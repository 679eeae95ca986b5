/*
 * Shared LoginCallbackListener adapter used by QuickLogin; on both outcomes it unregisters the
 * login SMS receiver before notifying the SDK listener.
 */
package com.tortetro.sdklogic.login;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.SnailLog;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.login.ResponseData;
import com.tortetro.sdkcore.sms.SnailSms;
import com.tortetro.sdklogic.open.listener.OnLoginListener;

class LoginCallback implements LoginCallbackListener {
	private OnLoginListener loginListener;

	public LoginCallback(OnLoginListener listener) {
		this.loginListener = listener;
	}

	@Override
	public void forwardTo() {
        SnailSms.unRegLoginSmsReceiver();
		loginListener.onSuccess();
	}

	@Override
	public void end(int what, int result) {
        SnailSms.unRegLoginSmsReceiver();
        // A nonzero start time means a login timing is pending: the elapsed milliseconds are
        // logged once and the start time is reset to 0, so a repeated failure does not log again.
        // Response data is then cleared before the failure is reported with an empty message.
        if (SnailLog.loginStartTime != 0) {
            long elapsedTime = System.currentTimeMillis() - SnailLog.loginStartTime;
            SnailLog.collectLogin(SnailData.getInstance().getContext(), elapsedTime, 0);
            SnailLog.loginStartTime = 0;
        }
        ResponseData.getInstance().clearData();
		loginListener.onFailure(result, "");
	}

}
