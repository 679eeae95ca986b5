/*
 * Starts a one-key login through AlbeDexManager with a fresh random UUID and an empty string
 * argument. A successful response goes to the inherited parseLoginResult, and a failure goes to
 * the listener.
 */
package com.tortetro.sdkcore.login.sn;

import android.app.Activity;

import com.tortetro.mobilesdk.SnailErrorCode;
import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.login.AlbeDex;
import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;

import java.util.UUID;

public class SnLoginRequest extends AlbeDex
{
	public SnLoginRequest()
	{
		TAG = "SnLoginRequest";
	}
	
	public void login(final Activity activity, final String game, final String channel, final String server, final LoginCallbackListener listener)
	{
		AlbeDexManager.oneKeyLoginByWT(activity, game, UUID.randomUUID().toString(), channel, server, "", new SnailSDK.Callback()
		{
			@Override
			public void onCallback(boolean isSuccess, String response, String[] arg, String errorMsg)
			{
				if(isSuccess)
				{
					parseLoginResult(activity, response, false, false, "", "", false, listener);
				}
				else
				{
					// On failure errorMsg is ignored, and the listener ends with code 0 and the
					// login-fail error.
					listener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_LOGIN_FAIL);
				}
			}
		});
	}
}
