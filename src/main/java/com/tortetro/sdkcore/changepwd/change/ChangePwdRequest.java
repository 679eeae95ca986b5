/*
 * Changes the logged-in account's password by sending the old and new passwords through
 * AlbeDexManager.modifyPwdByOldPwd, then parses the msgcode reply. On success it stores the
 * upper-cased MD5.encrypt value of the new password, the new SSO session and the updated
 * saved-account entry, then calls LoginCallbackListener.forwardTo. Other outcomes call end(0,
 * ...), mostly after a toast.
 */
package com.tortetro.sdkcore.changepwd.change;

import android.text.TextUtils;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.SdkServerUtil;
import com.tortetro.sdkcore.changepwd.ChangePwd;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdkcore.util.SnailUtil;
import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;
import com.albedex.session.base.BillingEncode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ChangePwdRequest extends ChangePwd{

	public ChangePwdRequest() {
		super();
		TAG = "ChangePwdRequest";
	}
	
	public void changePwd(final String oldPwd, final String newPwd, final LoginCallbackListener callback) {
		LogUtil.d("TAG", "changePwd request");
        // The reader only feeds the two debug logs. The request itself passes no uuid.
        final SharedReader reader = new SharedReader();
        LogUtil.d("TAG", "uuid === " + reader.getUuid());
        LogUtil.d("TAG", "uuid encode === " + BillingEncode.enCode(reader.getUuid(), "GBK"));


        AlbeDexManager.modifyPwdByOldPwd(context, oldPwd, newPwd, Boolean.valueOf(true), new SnailSDK.Callback() {
            @Override
            public void onCallback(boolean success, String result, String[] params, String uid) {
                if(success) {
                    parseChangePwdResult(result, newPwd, callback);
                } else {
                    // On failure the toast text is taken from the callback's uid argument.
                    SnailUtil.showToast(uid);
                    if(callback != null){
                        callback.end(0,0);
                    }
                }
            }
        });
	}

	private void parseChangePwdResult(String result, String newPwd, LoginCallbackListener callback) {
		LogUtil.d("TAG", "ChangePwd result is " + result);
        SharedWriter writer = new SharedWriter();
		try {
			JSONObject json = new JSONObject(result);
			switch (json.getInt("msgcode")) {
				//修改成功
				case 1:
					// getString throws if sessionId is missing. That skips all saves and ends with
					// end(0,0) from the catch.
					String sessionId = json.getString("sessionId");
					// The same upper-cased hash is saved as the password and written into the
					// account entry for the alias returned by getShowAlias.
					String changePaswrodStr = MD5.encrypt(newPwd).toUpperCase();
                    writer.savePassword(changePaswrodStr);
					writer.saveSsoSessionId(sessionId);
					writer.saveAccountArray(new SharedReader().getShowAlias(), changePaswrodStr, false);
					SnailUtil.showToast("密码已经修改，请用新密码登录！");
                    if (callback != null) {
                        callback.forwardTo();
                    }
					break;
				//旧密码不正确
				case 13107:
					// getString still throws on a missing key. A non-empty value is saved and
					// reported as 13107, while an empty one triggers logout and end(0,0).
					sessionId = json.getString("sessionId");
					if (!TextUtils.isEmpty(sessionId)) {
                        writer.saveSsoSessionId(sessionId);
                        if (callback != null) {
                            callback.end(0,13107);
                        }
					} else {
						SdkServerUtil.logout();
                        if (callback != null) {
                            callback.end(0,0);
                        }
					}
					SnailUtil.showToast("旧密码不正确，请确认后重试");
					break;
				//无效sessionid
				case 13126:
					SnailUtil.showToast("您当前的登录状态无法修改密码，请重新登录");
                    // The change-password flag is saved in shared preferences before the listener
                    // is notified.
                    writer.saveChangPwdFlag(true);
                    if (callback != null) {
                        callback.end(0,0);
                    }
					break;
				default:
					SnailUtil.showToast("修改密码失败");
                    if (callback != null) {
                        callback.end(0,0);
                    }
					break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
            // A JSON parse failure ends without any toast, unlike the other failure paths.
            if (callback != null) {
                callback.end(0,0);
            }
		}
	}
}
