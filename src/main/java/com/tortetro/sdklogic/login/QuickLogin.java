/*
 * Picks one login route from saved preferences and runs it with a shared LoginCallback. In one-key
 * mode it tries, in order: IMSI login with a saved phone number, uplink login with the saved aid
 * and uuid, then phone-number login from SIM info. It ends with random registration when no SIM
 * info is found. Outside one-key mode it logs in from cached credentials or falls back to random
 * registration.
 */
package com.tortetro.sdklogic.login;

import android.app.Activity;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.SdkServerUtil;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.login.account.AccountLoginRequest;
import com.tortetro.sdkcore.login.imsi.ImsiLoginRequest;
import com.tortetro.sdkcore.login.uplink.UplinkLoginRequest;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.sdklogic.open.listener.OnLoginListener;

public class QuickLogin {

	public static void quickLogin(Activity activity, final OnLoginListener listener) {
		final SharedReader reader = new SharedReader();

		boolean isOneKey = reader.getIsOneKey(true);

		LoginCallbackListener callbackListener = new LoginCallback(listener);

		if (isOneKey) {
			// 优先imsi登录
			boolean canImsiLogin = reader.checkPhoneNumForImsiLogin() && reader.getIsImsiLogin() && reader.checkUuid();

			// IMSI login needs the saved phone number, the IMSI-login flag and a uuid; the uplink
			// route also needs the uuid, so a missing uuid skips both.
			if (canImsiLogin) {
				new ImsiLoginRequest().imsiLogin(activity, reader.getPhoneNumForImsiLogin(), callbackListener);
			} else {
				boolean canUplink = reader.checkAid() && reader.checkUuid();
                if (canUplink) {
                    // 调用上行登录
                    new UplinkLoginRequest().oneKeyLogin(activity, reader.getAid(), reader.getUuid(), callbackListener);
                } else {
                    // 判断本地运营商信息，优先电话号码登录
                    String simCardInfo = PhoneUtil.getSimCardInfo(activity);
                    // A null SIM result means phone-number login cannot be tried, so a new random
                    // account is registered instead.
                    if (simCardInfo == null) {
                        SdkServerUtil.randomRegister(activity, callbackListener);
                    } else {
                        new ImsiLoginRequest().phoneNumLogin(activity, simCardInfo, callbackListener);
                    }
                }
			}

		} else {
			// 记录密码登录
			boolean canAccountLogin = reader.checkAccount() && reader.checkPassword();
			// Both account and password must be cached, since loginFromCache receives no
			// credentials as arguments.
			if (canAccountLogin) {
				AccountLoginRequest loginRequest = new AccountLoginRequest();
				loginRequest.loginFromCache(activity, callbackListener);
			} else {
				// 记录密码登录信息未完成时，重新开始随机注册
				SdkServerUtil.randomRegister(activity, callbackListener);
			}
		}
	}
}
