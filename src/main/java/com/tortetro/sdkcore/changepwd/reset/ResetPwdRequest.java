/*
 * Resets an account password with an SMS auth code through AlbeDexManager.resetPwdBySMS, using the
 * context field inherited from ChangePwd. The reply is handled in the callback. The listener gets
 * 0 only when the JSON reply has code 1, after the account is saved locally with the MD5 of the
 * new password. Any other code, a parse error or a failed call gives -1 and a toast.
 */
package com.tortetro.sdkcore.changepwd.reset;

import com.tortetro.sdkcore.changepwd.ChangePwd;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.open.ResetPwdListener;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.MD5;
import com.tortetro.sdkcore.util.SnailUtil;
import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;

import org.json.JSONObject;

public class ResetPwdRequest extends ChangePwd {
	public ResetPwdRequest() {
		TAG =  ResetPwdRequest.class.getSimpleName();
	}

	public void resetPassword(final String account, final String authcode, String newPwd,
			final ResetPwdListener resetPwdListener) {
		// The SDK call takes the new password before the auth code, the reverse of this method's
		// parameter order.
		AlbeDexManager.resetPwdBySMS(context, account, newPwd, authcode, new SnailSDK.Callback() {
			@Override
			public void onCallback(boolean successful, String result, String[] headers,
					String message) {
				if (successful) {
					try {
                        LogUtil.d("TAG","resetPassword + is "+result);
						JSONObject json = new JSONObject(result);
						// A missing "code" or "message" key makes these getters throw, which lands
						// in the catch and reports -1.
						int code = json.getInt("code");
						String stateMessage = json.getString("message");
						if (code == 1) {
							// Only the MD5 hash of the new password is written with the account,
							// never the plain text.
							new SharedWriter().saveAccountArray(account, MD5.encrypt(newPwd), false);
							if (null != resetPwdListener) {
								resetPwdListener.result(0);
							}
						} else {
							SnailUtil.showToast(stateMessage);
							if (null != resetPwdListener) {
								resetPwdListener.result(-1);
							}
						}
					} catch (Exception e) {
						if (null != resetPwdListener) {
							resetPwdListener.result(-1);
						}
						SnailUtil.showToast("服务器返回数据异常"
								+ SnailUtil.appendCode(104));
						LogUtil.e("TAG", e.getMessage(), e.getCause());
					}
				} else {
					// An unsuccessful callback is always reported as -1 with a network-error
					// toast, whatever the result text holds.
					if (null != resetPwdListener) {
						resetPwdListener.result(-1);
					}
					SnailUtil.showToast("网络连接异常");
				}
			}
		});
	}
}
