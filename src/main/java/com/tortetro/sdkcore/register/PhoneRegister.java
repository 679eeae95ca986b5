/*
 * Performs one-key registration for a phone number and, on success, logs the new account in after
 * a delay instead of returning a result. The server's aid leads to an uplink one-key login, or,
 * when isImsi is true, the phone number leads to an IMSI login. Both paths receive the same
 * LoginCallbackListener. Each failure path shows a toast and calls end with 0 and an error code,
 * skipping the call when the listener is null.
 */
package com.tortetro.sdkcore.register;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tortetro.mobilesdk.SnailErrorCode;
import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.login.imsi.ImsiLoginRequest;
import com.tortetro.sdkcore.login.uplink.UplinkLoginRequest;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.SnailUtil;
import com.albedex.SnailRegisterManager;
import com.albedex.SnailSDK;
import com.albedex.utils.CommonUtil;

import org.json.JSONObject;

public class PhoneRegister extends SnailRegister {

	public PhoneRegister() {
		// Sets the inherited TAG that the log calls below use.
		TAG = "PhoneRegister";
	}

	/**
	 * 一键注册请求
	 * @param activity
	 * @param phoneNum
	 * @param isImsi
	 * @param loginlistener
	 */
	public void oneKeyRegister(final Activity activity, final String phoneNum,
			final boolean isImsi,final LoginCallbackListener loginlistener) {
		int platformAppId = SnailData.getInstance().getPlatformAppId();
		//平台没有设置gameId时使用默认值
		String gameId = platformAppId != 0 ? String.valueOf(platformAppId) : "36";
        LogUtil.d(TAG,"oneKeyRegister register gameid is "+gameId);
		SnailRegisterManager.oneKeyRegister(activity, phoneNum,gameId, new SnailSDK.Callback() {

			@Override
			public void onCallback(boolean result, String resultData, String[] extra,
					String errorInfo) {
				if(result) {//说明成功
					try {
						LogUtil.d("TAG","oneKeyRegister result is "+resultData);
						JSONObject resultObj = new JSONObject(resultData);
						int msgCode = resultObj.getInt("msgcode");
						if(msgCode ==1) {
							final String aid = resultObj.getString("aid");
							// A Handler on the main looper runs the login on the UI thread 2500 ms
							// later, whatever thread delivered this callback.
							Handler handler = new Handler(Looper.getMainLooper());
							handler.postDelayed(new Runnable() {
								
								@Override
								public void run() {
									// aid is used only on the uplink path; the IMSI path uses
									// phoneNum instead.
									if(!isImsi) {
										UplinkLoginRequest request = new UplinkLoginRequest();
										request.oneKeyLogin(activity, aid, CommonUtil.getUUIDBySim(), loginlistener);
									} else {
										ImsiLoginRequest request = new ImsiLoginRequest();
										request.imsiLogin(activity, phoneNum, loginlistener);
									}
								}
							}, 2500);
							
						} else {
							SnailUtil.showToast("快速注册失败");
							if (null != loginlistener) {
								loginlistener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_ONE_KEY_REGISTER_FAILED);
							}
						}
					} catch(Exception e) {
						// Catches replies that are not JSON, that lack msgcode, or that report 1
						// without an aid.
						e.printStackTrace();
						SnailUtil.showToast("服务器返回数据异常"+SnailUtil.appendCode(109));
						if (null != loginlistener) {
							loginlistener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_SERVER_RES_ERROR);
						}
					}
				} else {
					LogUtil.w(TAG, "oneKeyRegister failed====== "+errorInfo);
					SnailUtil.showToast("快速注册失败");
					if (null != loginlistener) {
						loginlistener.end(0, SnailErrorCode.SNAIL_COM_PLATFORM_ERROR_ONE_KEY_REGISTER_FAILED);
					}
				}
			}
		});
	}
}
