/*
 * Sends an account-and-password registration through SnailRegisterManager and maps the reply onto
 * RegisterListener. It uses the platform app id as the game id, or "36" when that id is zero. A
 * msgcode of 1 means success, and any other code is passed on with the server's message. An
 * unreadable reply reports -18. On a transport failure, errorInfo's errorcode and errormsg are
 * used, falling back to -18 and a generic text.
 */
package com.tortetro.sdkcore.register;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.SnailUtil;
import com.albedex.SnailRegisterManager;
import com.albedex.SnailSDK;

import org.json.JSONObject;

public class AccountRegisterRequest extends SnailRegister {

	final String TAG = "AccountRegisterRequest";
	/**
	 * 提交注册请求
	 * @param nickName 用户昵称
	 * @param account 用户账号
	 * @param password 用户密码
	 * @param phoneNum  用户手机号
	 */
	public void generalRegister(String nickName, String account, String password, String phoneNum, final RegisterListener listener){
		
		int platformAppId = SnailData.getInstance().getPlatformAppId();
		//平台没有设置gameId时使用默认值
		String gameId = platformAppId != 0 ? String.valueOf(platformAppId) : "36";
		LogUtil.d("TAG", "general register gameid is "+gameId);
		SnailRegisterManager.register(SnailData.getInstance().getContext(), nickName, account, gameId, password, phoneNum, new SnailSDK.Callback() {

			@Override
			public void onCallback(boolean success, String result, String[] extra,String errorInfo) {
				if(success) {
					try {
						LogUtil.d("AccountRegisterRequest", "generalRig result is "+result);
						JSONObject resultObj = new JSONObject(result);
						int msgcode = resultObj.getInt("msgcode");
						if(msgcode == 1) {
							listener.onSuccess();
						} else {
							// getString throws when "message" is absent, so that reply lands in
							// the catch and reports -18 instead of its msgcode.
							String message = resultObj.getString("message");
							listener.onFailure(msgcode, message);
						}
					} catch(Exception e) {
						LogUtil.e(TAG, e.getMessage(), e.getCause());
						listener.onFailure(-18, "服务器返回数据异常"+ SnailUtil.appendCode(108));
					}
				} else {
					//访问服务器失败
					LogUtil.e(TAG, "Register failure: "+errorInfo);
					int errorCode = -18;
					String errorMsg = "注册失败";
					try {
						JSONObject obj = new JSONObject(errorInfo);
						errorCode =  obj.getInt("errorcode");
						errorMsg = obj.getString("errormsg");
					} catch(Exception e) {
						LogUtil.e(TAG, "parse Register error result failure: ", e);
					} finally {
						// The finally block reports to the listener even when errorInfo is not
						// JSON; if errorcode parses but errormsg is missing, the parsed code goes
						// out with the default text.
						listener.onFailure(errorCode, errorMsg);
					}

				}
				
			}
		});
	}

}
