/*
 * Turns a login server's JSON reply into stored session state and a listener outcome. The
 * account-password and IMSI login subclasses share this logic. parseLoginResult reads msgcode. On
 * 1 with a non-empty sessionId, it writes account details and login-mode flags through
 * SharedWriter, then passes aid, app id and session id to SdkServerUtil.login with the same
 * listener. Failure codes clear stored login data and go through failAndEndToLogin, which logs,
 * shows a toast and ends the listener. The context is taken from SnailData once at construction,
 * so SnailData must already hold one before any subclass is created.
 */
package com.tortetro.sdkcore.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tortetro.sdkcore.aas.logic.LoginCallbackListener;
import com.tortetro.sdkcore.aas.logic.SdkServerUtil;
import com.tortetro.sdkcore.aas.logic.SnailLog;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedDeleter;
import com.tortetro.sdkcore.localdata.sharedprefs.SharedWriter;
import com.tortetro.sdkcore.login.uplink.UplinkLoginRequest;
import com.tortetro.sdkcore.util.LogUtil;
import com.tortetro.sdkcore.util.PhoneUtil;
import com.tortetro.sdkcore.util.SnailTool;
import com.tortetro.sdkcore.util.SnailUtil;
import com.albedex.SnailSDK;

import org.json.JSONObject;

/**
 * 登录父类
 * 
 */
public abstract class AlbeDex
{
    /**
     * Subclasses overwrite this in their constructors so log lines carry the concrete request
     * type.
     */
    protected String TAG = "AlbeDex";
    protected Context context;

    protected AlbeDex()
    {
        context = SnailData.getInstance().getContext();
    }

    /**
     * isOneKey and isImsiLogin choose which flags and SIM or phone records are kept or cleared.
     * acc is the name the user typed (empty for IMSI login) and pwd its password. Any exception,
     * including a missing JSON key, is caught below and reported as error -7.
     */
    protected void parseLoginResult(final Activity activity, String result, boolean isOneKey, boolean isImsiLogin, String acc, String pwd, boolean isFromRandomReg, LoginCallbackListener l)
    {
        LogUtil.d(TAG, "parseLoginResult is " + result);
        try
        {
            JSONObject jsonObject = new JSONObject(result);

            int code = jsonObject.getInt("msgcode");
            SharedWriter writer = new SharedWriter();
            if (code == 1)
            {
                // getString throws if sessionId is absent, so only a present but empty value
                // reaches the else branch with -11.
                String sid = jsonObject.getString("sessionId");
                if (!TextUtils.isEmpty(sid))
                {
                    String aid = jsonObject.getString("aid");
                    String account = jsonObject.getString("account");
                    String showacc = jsonObject.getString("alias");

                    writer.saveAlias(showacc); // 昵称
                    writer.saveAccount(account); // 用户名
                    // The remembered-account entry is keyed by the typed name first, then the
                    // alias, then the server account name. For IMSI login acc is empty, so the
                    // alias is used unless it too is empty.
                    if (!TextUtils.isEmpty(acc))
                    {
                        writer.saveAccountArray(acc, pwd, isFromRandomReg);
                    }
                    else if (!TextUtils.isEmpty(showacc))
                    {
                        writer.saveAccountArray(showacc, pwd, isFromRandomReg);
                    }
                    else
                    {
                        writer.saveAccountArray(account, pwd, isFromRandomReg);
                    }
                    writer.saveAid(aid); // Aid
                    // The password is stored only when it is non-empty and the typed name matches
                    // the server account or alias, ignoring case. IMSI login passes acc "" and pwd
                    // "", so it never stores one.
                    if ((acc.equalsIgnoreCase(account) || acc.equalsIgnoreCase(showacc)) && !TextUtils.isEmpty(pwd))
                    {
                        writer.savePassword(pwd);
                    }
                    // True only when the typed name equals the server account name; a match on the
                    // alias alone gives false.
                    if (acc.equalsIgnoreCase(account))
                    {
                        writer.saveBoolAccountLogin(true);
                    }
                    else
                    {
                        writer.saveBoolAccountLogin(false);
                    }
                    writer.saveBoolFromRandomReg(isFromRandomReg);
                    writer.saveBoolIsOneKey(isOneKey); // 保存本次一键登录状态
                    if (SnailTool.isMailFormat(acc))
                    {
                        writer.saveBoolAcIsEmail(true); // 本次是否邮箱
                    }
                    else
                    {
                        writer.saveBoolAcIsEmail(false); // 本次是否邮箱
                    }

                    // imsiLogin sets the SIM flag just before this parse, so the SIM info is saved
                    // once; resetting the flag keeps a later parse from rewriting it. Any
                    // non-one-key login drops the saved SIM info instead.
                    if (isOneKey)
                    {
                        ResponseData resp = ResponseData.getInstance();
                        if (resp.getNeedSaveSimCard())
                        {
                            String siminfo = PhoneUtil.getSimCardInfo(context);
                            writer.saveLastSimCardInfo(siminfo);
                            resp.setNeedSaveSimCard(false);
                        }
                    }
                    else
                    {
                        new SharedDeleter().clearLastSimCardInfo();
                    }

                    writer.saveUuid(SnailSDK.getLoginUUID());// 保存登录uuid
                    if (isImsiLogin)
                    {
                        writer.saveBoolImsiLogin(true);
                    }
                    else
                    {
                        // Non-IMSI logins also drop the phone number that imsiLogin saved.
                        writer.saveBoolImsiLogin(false);
                        new SharedDeleter().clearPhoneNumForImsiLogin();
                    }

                    // Success is not reported here; the listener is handed on and
                    // SdkServerUtil.login decides how it ends.
                    SdkServerUtil.login(aid, SnailData.getInstance().getAppId(), sid, l);
                }
                else
                {
                    new SharedDeleter().clearLoginData();
                    failAndEndToLogin("登录失败", -11, isOneKey, l, result);

                }
            }
            else if (code == 10016)
            {
                // 对于IMSI登录，需要再查一下开关状态，判断是要跳转注册还是手机登录
                if (isImsiLogin)
                {
                    // On 10016 no data is cleared, and only an IMSI login gets a follow-up, the
                    // uplink state query with the same listener.
                    new UplinkLoginRequest().queryState(activity, l);
                }
            }
            else
            {
                // Every other code wipes stored login data before reporting. For example, 13104
                // gives the toast "密码不正确" with error -14, and an unlisted code falls to -11.
                new SharedDeleter().clearLoginData();
                switch (code)
                {
                // 密码登录时的状态码
                    case 13101:
                        failAndEndToLogin("账号信息不存在", -22, isOneKey, l, result);
                        break;

                    case 13106:
                        failAndEndToLogin("账号已冻结", -12, isOneKey, l, result);

                        break;
                    case 13105:
                        failAndEndToLogin("账号被锁定", -13, isOneKey, l, result);
                        break;
                    case 13104:
                        failAndEndToLogin("密码不正确", -14, isOneKey, l, result);
                        break;
                    // 返回快速登录已过期
                    case 13108:
                        failAndEndToLogin("快速登录状态已过期，请于账号登录后再使用", -19, isOneKey, l, result);
                        break;
                    default:
                        failAndEndToLogin("登录失败", -11, isOneKey, l, result);
                        break;
                }
            }
        }
        catch (Exception e)
        {
            SnailLog.collectOnCatchError(context, e, result);
            e.printStackTrace();
            failAndEndToLogin("服务器返回数据异常" + SnailUtil.appendCode(115), -7, isOneKey, l, result);
        }

    }

    /**
     * Logs and shows errorDes as a toast even when the listener is null. The first argument to end
     * is 0 for one-key logins and 1 otherwise, and errorCode is passed through unchanged.
     */
    protected void failAndEndToLogin(String errorDes, int errorCode, boolean isOneKey, LoginCallbackListener l, String result)
    {
        SnailLog.collectOnLoginFaild(context, "errorDes = " + errorDes, "result = " + result);
        SnailUtil.showToast(errorDes);
        if (isOneKey)
        {
            if (l != null)
            {
                l.end(0, errorCode);
            }
        }
        else
        {
            if (l != null)
            {
                l.end(1, errorCode);
            }
        }
    }
}
