/*
 * Tries a phone-number login tied to the SIM's IMSI, falling back to UplinkLoginRequest.queryState
 * whenever that path cannot go on. phoneNumLogin reads the IMSI and asks the server via queryIMSI
 * whether it maps to an account. It then logs in through imsiLogin, runs one-key phone
 * registration, or falls back. imsiLogin stores the phone number and sets the SIM-record flag,
 * then passes the reply to parseLoginResult as a one-key IMSI login.
 */
package com.tortetro.sdkcore.login.imsi;

import android.app.Activity;
import android.text.TextUtils;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.login.ResponseData;
import com.tortetro.sdkcore.login.AlbeDex;
import com.tortetro.sdkcore.login.uplink.UplinkLoginRequest;
import com.tortetro.sdkcore.register.PhoneRegister;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.SnailUtil;
import com.tortetro.sdkcore.util.TestLog;
import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;
import com.albedex.utils.CommonUtil;

import org.json.JSONObject;

/**
 * IMSI登录请求类
 * 
 */
public class ImsiLoginRequest extends AlbeDex
{
    public ImsiLoginRequest()
    {
        super();
        TAG = "ImsiLoginRequest";
    }

    /**
     * 号码登录
     * 
     * @param activity
     * @param phoneNum
     * @param l
     */
    public void phoneNumLogin(final Activity activity, String phoneNum, final LoginCallbackListener l)
    {
        String imsi = SnailUtil.getImsi(context);
        LogUtil.d(TAG, "IMSI is " + imsi);

        // An empty IMSI skips the server query and goes straight to the uplink state query.
        if (TextUtils.isEmpty(imsi))
        {
            new UplinkLoginRequest().queryState(activity, l);
        }
        else
        {
            AlbeDexManager.queryIMSI(activity, new SnailSDK.Callback()
            {
                @Override
                public void onCallback(boolean success, String result, String[] resultTime, String errorMsg)
                {
                    LogUtil.d(TAG, "ImsiQuery callback:" + success + " ," + result + ", " + errorMsg);
                    if (success)
                    {
                        try
                        {
                            // The phone number comes from the raw reply string via
                            // CommonUtil.updataThreeString before the JSON is read; if either step
                            // throws, the catch below falls back to the uplink query.
                            String phone = CommonUtil.updataThreeString(result);
                            LogUtil.d(TAG, "ImsiQuery PN:" + phone);

                            JSONObject jsonObject = new JSONObject(result);
                            int jsonCode = jsonObject.getInt("msgcode");
                            // Any msgcode other than 1 falls back to the uplink query.
                            if (jsonCode == 1)
                            {
                                String aid = jsonObject.getString("aid"); // Aid字段
                                // An empty aid means no account is linked. With a phone number the
                                // user is registered through oneKeyRegister; without one the
                                // uplink query takes over.
                                if (TextUtils.isEmpty(aid))
                                {

                                    if(TextUtils.isEmpty(phone))
                                    {
                                        LogUtil.d(TAG, "ImsiQuery phone is null");
                                        new UplinkLoginRequest().queryState(activity, l);
                                    } else {
                                        LogUtil.d(TAG, "ImsiQuery phone is " + phone);
                                        new PhoneRegister().oneKeyRegister(activity, phone, true, l);
                                    }
                                }
                                else
                                {
                                    LogUtil.d(TAG, "ImsiQuery aid is " + aid);
                                    // A non-empty aid leads to imsiLogin with the phone number
                                    // taken from the reply, not the phoneNum argument.
                                    imsiLogin(activity, phone, l);
                                }
                            }
                            else
                            {
                                LogUtil.d(TAG, "ImsiQuery code is " + jsonCode);
                                new UplinkLoginRequest().queryState(activity, l);
                            }
                        }
                        catch (Exception e)
                        {
                            // Reply errors fall back to the uplink query instead of reporting a
                            // failure, and the listener is handed to it.
                            LogUtil.w(TAG, "ImsiQuery data error");
                            LogUtil.w(TAG, e);
                            new UplinkLoginRequest().queryState(activity, l);
                        }
                    }
                    else
                    {
                        LogUtil.w(TAG, "ImsiQuery false");
                        new UplinkLoginRequest().queryState(activity, l);
                    }
                }
            });
        }

    }

    /**
     * Logs in with the phone number and an empty string as the other argument. Because acc and pwd
     * are passed empty, parseLoginResult never stores a password and sets the account-login flag
     * to false.
     */
    public void imsiLogin(final Activity activity, final String phoneNum, final LoginCallbackListener l)
    {
        TestLog.d(TAG, "imsiLogin PN:" + phoneNum);
        AlbeDexManager.loginByIMSI(activity, phoneNum, "", new SnailSDK.Callback()
        {
            @Override
            public void onCallback(boolean success, String result, String[] resultTime, String message)
            {
                if (success)
                {
                    // 获取登录状态成功后，保存到本地
                    SharedWriter writer = new SharedWriter();
                    // Both writes happen before the reply's msgcode is checked, so they take place
                    // even when the server returns a failure code.
                    writer.savePhoneNumForImsiLogin(phoneNum);
                    ResponseData resp = ResponseData.getInstance();
                    resp.setNeedSaveSimCard(true);

                    parseLoginResult(activity, result, true, true, "", "", false, l);
                }
                else
                {
                    // A failed call ends nothing itself; it re-queries the uplink login state with
                    // the same listener.
                    LogUtil.w(TAG, "imsiLogin onFailure:" + message);
                    // 登录失败时，重新拉取快速登录状态判断
                    new UplinkLoginRequest().queryState(activity, l);
                }
            }
        });
    }
}
