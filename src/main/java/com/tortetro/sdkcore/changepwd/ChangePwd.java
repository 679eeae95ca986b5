/*
 * Runs the forgot-password flow. queryPassPortMobile asks whether an alias has a bound phone and,
 * only when bindState is 1, chains straight into sendSmsCode, which requests a reset SMS. The
 * optional ResetPwdListener receives 0 when the SMS request succeeds and -1 on every other path,
 * and each -1 path also shows a toast. Both calls share the context captured from SnailData in the
 * constructor. Every listener call is null-guarded, so a null callback only skips notification.
 */
package com.tortetro.sdkcore.changepwd;

import android.content.Context;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.open.ResetPwdListener;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.SnailUtil;
import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;

import org.json.JSONObject;

public class ChangePwd {
	protected String TAG = "ChangePwd";
	protected Context context;
	
	public ChangePwd(){
		context = SnailData.getInstance().getContext();
	}

    /**
     * 查询绑定手机号码
     */
    public void queryPassPortMobile(final String alias, final ResetPwdListener callback) {
        AlbeDexManager.forgetPwdQueryMobile(context, alias, new SnailSDK.Callback() {
            @Override
            public void onCallback(boolean success, String result, String[] params, String uid) {
                if (success) {
                    try {
                        LogUtil.d("TAG", "queryPassPortMobile + is " + result);
                        JSONObject json = new JSONObject(result);
                        // On success the listener is not called here. sendSmsCode delivers the
                        // single final result for the whole flow.
                        if ((json.getInt("code") == 1)) {
                            // getInt throws if bindState is missing, which lands in the catch with
                            // toast code 102.
                            int bindState = json.getInt("bindState");
                            if (bindState == 1) {
                                sendSmsCode(alias, callback);
                            } else {
                                if (callback != null) {
                                    callback.result(-1);
                                }
                                SnailUtil.showToast("您的账号尚未绑定手机！");
                            }
                        } else {
                            SnailUtil.showToast("暂时无法获取绑定手机号");
                            if (callback != null) {
                                callback.result(-1);
                            }
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.result(-1);
                        }
                        // Code 102 marks a parse failure in this query step, while sendSmsCode
                        // uses 103.
                        SnailUtil.showToast("服务器返回数据异常" + SnailUtil.appendCode(102));
                        LogUtil.e("TAG", e.getMessage(), e.getCause());
                    }
                } else {
                    if (callback != null) {
                        callback.result(-1);
                    }
                    SnailUtil.showToast("网络连接异常");
                }
            }
        });
    }

    /**
     * 发送手机验证码
     */
    public void sendSmsCode(final String alias , final ResetPwdListener callback) {
        // The same alias is passed on. This method can also be called directly, without the
        // bind-state check.
        AlbeDexManager.requestSMSForResetPwd(context, alias, new SnailSDK.Callback() {
               @Override
               public void onCallback(boolean success, String result, String[] params, String uid) {
                   if (success) {
                       try {
                           LogUtil.d("TAG", "sendSmsCode + is " + result);
                           JSONObject json = new JSONObject(result);
                           // code 1 is the only success. The listener then gets 0 and no toast is
                           // shown.
                           if ((json.getInt("code") == 1)) {
                               if (callback != null) {
                                   callback.result(0);
                               }
                           } else {
                               SnailUtil.showToast("暂时无法获取验证码");
                               if (callback != null) {
                                   callback.result(-1);
                               }
                           }
                       } catch (Exception e) {
                           if (callback != null) {
                               callback.result(-1);
                           }
                           SnailUtil.showToast("服务器返回数据异常" + SnailUtil.appendCode(103));
                           LogUtil.e("TAG", e.getMessage(), e.getCause());
                       }
                   } else {
                       if (callback != null) {
                           callback.result(-1);
                       }
                       SnailUtil.showToast("网络连接异常");
                   }
               }
        });
    }
}
