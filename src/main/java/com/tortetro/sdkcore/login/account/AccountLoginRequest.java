/*
 * Sends an account and password login through AlbeDexManager and feeds a successful reply into the
 * shared parseLoginResult as a non-one-key, non-IMSI login. loginFromCache repeats this with the
 * alias, password and random-registration flag read back from shared preferences.
 */
package com.tortetro.sdkcore.login.account;

import android.app.Activity;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.SnailLog;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedReader;
import com.tortetro.sdkcore.login.AlbeDex;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.SnailUtil;
import com.albedex.AlbeDexManager;
import com.albedex.SnailSDK;

/**
 * 账号密码登录请求类
 */
public class AccountLoginRequest extends AlbeDex
{
    public AccountLoginRequest()
    {
        super();
        TAG = "AccountLoginRequest";
    }

    /**
     * 登录请求
     * 
     * @param activity
     * @param acc 账号
     * @param pwd 密码
     */
    public void login(final Activity activity, final String acc, final String pwd, final boolean isFromRandom, final LoginCallbackListener l)
    {
        // Marks the start time that SnailLog keeps for this login attempt.
        SnailLog.loginStartTime = System.currentTimeMillis();
        LogUtil.d(TAG, "acc ===== " + acc);
        AlbeDexManager.login(activity, acc, pwd, true, new SnailSDK.Callback()
        {
            @Override
            public void onCallback(boolean isSuccess, String result, String[] resultTime, String message)
            {
                if (isSuccess)
                {
                    try
                    {
                        parseLoginResult(activity, result, false, false, acc, pwd, isFromRandom, l);
                    }
                    catch (Exception e)
                    {
                        LogUtil.e(TAG, "========accountlogin analysis failed");
                        SnailLog.collectOnCatchError(activity, e, result);
                        e.printStackTrace();
                        // Code 104 in the toast marks this path, apart from the 115 used when
                        // parseLoginResult catches an error itself.
                        failAndEndToLogin("服务器返回数据异常" + SnailUtil.appendCode(104), -7, false, l,result);
                    }
                }
                else
                {
                    // A failed call shows the SDK's message and ends with type 1 and -11, without
                    // clearing stored login data as server failure codes do.
                    LogUtil.e(TAG, "========accountlogin failed: " + message);
                    SnailUtil.showToast(message);
                    if (l != null)
                    {
                        l.end(1, -11);
                    }
                }
            }
        });
    }

    /**
     * 从缓存中获取数据登录
     * 
     * @param activity
     * @param l
     */
    public void loginFromCache(Activity activity, LoginCallbackListener l)
    {
        SharedReader reader = new SharedReader();
        // The stored alias is sent as the typed name, so parseLoginResult matches it against the
        // server alias when deciding whether to keep the password.
        String account = reader.getShowAlias();
        String pwd = reader.getPassword();
        login(activity, account, pwd, reader.getBoolAboutRandomReg(), l);
    }
}
