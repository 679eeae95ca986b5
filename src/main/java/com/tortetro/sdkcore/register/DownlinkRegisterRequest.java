/*
 * Handles SMS registration in two steps. requestSmsCode asks the server to text a verification
 * code to the phone, and downlinkRegister then submits that code with the password, nickname and
 * extra data. Both calls pass the inherited context field and report through listener callbacks,
 * where msgcode 1 means success. Fields are read with opt methods, so a missing msgcode becomes 0
 * and is reported as an ordinary failure with code 0, not as a parse error.
 */
package com.tortetro.sdkcore.register;

import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.util.LogUtil;
import com.albedex.SnailRegisterManager;
import com.albedex.SnailSDK;

import org.json.JSONObject;

public class DownlinkRegisterRequest extends SnailRegister {

    private final String TAG = "DownlinkRegisterRequest";


    /**
     * 请求短信验证码
     */
    public void requestSmsCode(String phoneNum,
                               final DownlinkSmsListener listener) {
        SnailRegisterManager.requestSMSForRegister(context, phoneNum,
                new SnailSDK.Callback() {

                    @Override
                    public void onCallback(boolean result, String jsonString,
                                           String[] extra, String errorInfo) {
                        if (result) {// 说明成功
                            try {
                                LogUtil.d("DownlinkRegisterRequest", "requestSmsCode data : " + jsonString);
                                JSONObject rootObj = new JSONObject(jsonString);
                                // optInt gives 0 when msgcode is absent, so such a reply ends in
                                // onFailure(0, message).
                                int msgcode = rootObj.optInt("msgcode");
                                if (msgcode == 1) {
                                    listener.onSuccess();

                                } else {
                                    String logMessage = rootObj
                                            .optString("message");
                                    listener.onFailure(msgcode, logMessage);
                                }
                            } catch (Exception e) {
                                // Reached only when the reply is not valid JSON, and it is
                                // reported as -7.
                                LogUtil.e(TAG, "requestSmsCode analyerror: "
                                        + e);
                                listener.onFailure(-7,
                                        "服务器返回数据异常");
                            }
                        } else {
                            // A transport failure here always reports -16, and errorInfo is not
                            // read.
                            listener.onFailure(
                                    -16,
                                    "无法连接服务器");
                        }
                    }
                });
    }


    public void downlinkRegister(String phoneNum, String smsCode, String password,
                                 String nickName, String extraInfo, final RegisterListener listener) {
        int platformAppId = SnailData.getInstance().getPlatformAppId();
        // 平台没有设置gameId时使用默认值
        String gameId = platformAppId != 0 ? String.valueOf(platformAppId) : "36";
        LogUtil.d("TAG", "general register gameid is " + gameId);
        SnailRegisterManager.registerBySMS(context, phoneNum, smsCode, password, gameId,
                nickName, extraInfo, new SnailSDK.Callback() {

                    @Override
                    public void onCallback(boolean success, String result, String[] extra,
                                           String errorInfo) {
                        if (success) {
                            try {
                                LogUtil.d("DownlinkRegisterRequest",
                                        "downlinkRegister result: " + result);
                                JSONObject resultObj = new JSONObject(result);
                                int msgcode = resultObj.optInt("msgcode");
                                if (msgcode == 1) {// 注册成功
                                    listener.onSuccess();
                                } else {// 注册失败
                                    // A missing message becomes an empty string, passed on
                                    // together with the server's code.
                                    String message = resultObj.optString("message", "");
                                    listener.onFailure(msgcode, message);
                                }
                            } catch (Exception e) {
                                LogUtil.e(TAG, "downlinkRegister analyerror: "
                                        + e);
                                // Reports -7 with empty text, unlike requestSmsCode, which also
                                // sends a message for this case.
                                listener.onFailure(
                                        -7, "");
                            }
                        } else {
                            String errorMsg = "注册失败";
                            try {
                                JSONObject errObj = new JSONObject(errorInfo);

                                errorMsg = errObj.getString("errormsg");

                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The code stays -16 whatever errorInfo holds; only the text comes
                                // from errormsg, with the default kept when errorInfo is not JSON
                                // or has no errormsg.
                                listener.onFailure(
                                        -16,
                                        errorMsg);
                            }

                        }

                    }
                });
    }

}
