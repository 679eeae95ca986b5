package com.tortetro.cjg.util;

import android.app.Activity;
import android.content.Context;

import com.cyrorel.cashier.BillingService;
import com.cyrorel.cashier.callback.MobileDataCallback;
import com.cyrorel.cashier.callback.PaymentCallback;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.ReChargeParams;
import com.cyrorel.cashier.net.session.base.BillingSecurity;
import com.cyrorel.cashier.utils.Loader;
import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.mobilesdk.SnailCommplatform;
import com.tortetro.sdkcore.entry.SnailData;
import com.tortetro.sdkcore.model.AccountListCache;
import com.tortetro.sdklogic.open.listener.OnBindMobileListener;
import com.tortetro.sdklogic.open.listener.OnChangePwdListener;
import com.tortetro.sdklogic.open.listener.OnDownlinkSmsListener;
import com.tortetro.sdklogic.open.listener.OnGetBindMobileNumListener;
import com.tortetro.sdklogic.open.listener.OnGetMobileCodeListener;
import com.tortetro.sdklogic.open.listener.OnLoginListener;
import com.tortetro.sdklogic.open.listener.OnQueryMobileListener;
import com.tortetro.sdklogic.open.listener.OnRegistListener;
import com.tortetro.sdklogic.open.listener.OnResetPwdListener;

import java.util.List;

/**
 * The app's entry to the account SDK (login, register, bind, password, the saved login data),
 * handed on to SnailCommplatform, and to the cashier SDK for TTB (兔兔币) top-up: the face values on sale and the
 * top-up of the logged-in account. The cashier runs on its sandbox hosts and credential; the
 * official ones come from the native library.
 */
public class LoginSDKUtil {

    /**
     * 兔兔币的充值类型
     */
    private static final String TTB_IMPREST_TYPE = "w";
    /**
     * 兔兔币充值的业务码（沙盒）
     */
    private static final String TTB_BIZ_SANDBOX = "10101096";

    /**
     * 查询兔兔币面额
     */
    public static void queryTTBFaceValue(Context context, MobileDataCallback callback) {
        BillingService.setSandBox(true);
        BillingService.queryMobileData(context, TTB_IMPREST_TYPE, security(), callback);
    }

    /**
     * 给账号充值兔兔币：payData 为所选面额，数量为1；下单后进入收银台选择支付方式
     */
    public static void reChargeTTB(Activity activity, String payData, String account, PaymentCallback callback) {
        BillingService.setSandBox(true);
        ReChargeParams params = new ReChargeParams();
        params.setMobileNum(account);
        params.setLoginAcc(account);
        params.setImprestType(TTB_IMPREST_TYPE);
        params.setShmoney(Integer.parseInt(payData.trim()));
        params.setAmount(1);
        params.setProductName("兔兔币" + payData.trim());
        params.setBillingSecurity(security());
        params.setTtbiz(DataCache.getInstance().isSandbox ? TTB_BIZ_SANDBOX : Loader.ttbRechargeForDomestic(0));
        BillingService.reChargeMobile(activity, params, callback);
    }

    private static BillingSecurity security() {
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security();
    }

    /**
     * 初始化登录SDK：渠道号、应用id；登录走SDK的沙盒环境
     */
    public static void snailSdkInit(Context context, String channelId) {
        SnailCommplatform platform = SnailCommplatform.getInstance();
        platform.sdkInit(context, channelId, String.valueOf(platform.getAppId()), SnailData.getInstance().getAppKey());
        platform.sdkSandBox(true);
        GlobalVar.isInitSDK = true;
    }

    public static String getVersion() {
        return SnailCommplatform.getInstance().getVersion();
    }

    public static boolean isLogined() {
        return SnailCommplatform.getInstance().isLogined();
    }

    public static String getAccount(Context context) {
        return SnailCommplatform.getInstance().getAccount(context);
    }

    public static String getDisplayAccount(Context context) {
        SnailCommplatform.getInstance().setContext(context);
        return SnailCommplatform.getInstance().getDisplayAccount();
    }

    /** 账号名，邮箱账号也返回 */
    public static String getAccountCover() {
        return SnailCommplatform.getInstance().getAccountCover();
    }

    public static String getLoginUin() {
        return SnailCommplatform.getInstance().getLoginUin();
    }

    public static String getSessionId() {
        return SnailCommplatform.getInstance().getSessionId();
    }

    public static String getNickName(Context context) {
        return SnailCommplatform.getInstance().getNickName(context);
    }

    public static String getPhoto(Context context) {
        return SnailCommplatform.getInstance().getPhoto(context);
    }

    public static String getCIMEI() {
        return SnailCommplatform.getInstance().getCImei(SnailData.getInstance().getContext());
    }

    public static boolean isRandomReg() {
        return SnailCommplatform.getInstance().isRandomReg();
    }

    public static boolean canImeiLogin(Context context) {
        return SnailCommplatform.getInstance().canImeiLogin(context);
    }

    public static int snailGetSmsTimeout() {
        return SnailCommplatform.getInstance().snailGetSmsTimeout();
    }

    public static List<AccountListCache.Account> getAccountListCache(Context context) {
        return SnailCommplatform.getInstance().getAccountListCache(context);
    }

    public static String getPasswordByAccount(String account) {
        return SnailCommplatform.getInstance().getPassword(account);
    }

    public static void removeAccount(String account) {
        SnailCommplatform.getInstance().removeAccount(account);
    }

    /** 账号登录；password 为大写MD5，random 为随机注册的账号 */
    public static void snailAccountLogin(Activity activity, String account, String password, boolean random,
            OnLoginListener listener) {
        SnailCommplatform.getInstance().sdkAccountLogin(activity, account, password, random, listener);
    }

    /** 本机号码（IMSI）登录 */
    public static void snailPhoneLogin(Activity activity, OnLoginListener listener) {
        SnailCommplatform.getInstance().snailPhoneLogin(activity, listener);
    }

    /** 一键（上行短信）登录 */
    public static void snailQuickLogin(Activity activity, OnLoginListener listener) {
        SnailCommplatform.getInstance().sdkQuickLogin(activity, listener);
    }

    public static void snailGetCodeBydownlinkRegist(String mobile, OnDownlinkSmsListener listener) {
        SnailCommplatform.getInstance().getCodeBydownlinkRegist(mobile, listener);
    }

    /** 手机号注册：手机号、密码、短信验证码、姓名、身份证号 */
    public static void snailDownlinkRegist(String mobile, String password, String smsCode, String realName,
            String identity, OnRegistListener listener) {
        SnailCommplatform.getInstance().downlinkRegist(mobile, smsCode, password, realName, identity, listener);
    }

    public static void snailBindMobileGetCode(String mobile, OnGetMobileCodeListener listener) {
        SnailCommplatform.getInstance().sdkBindMobileGetCode(mobile, listener);
    }

    public static void snailBindMobile(String mobile, String smsCode, OnBindMobileListener listener) {
        SnailCommplatform.getInstance().sdkBindMobile(mobile, smsCode, listener);
    }

    public static void snailGetBindMobileNum(OnGetBindMobileNumListener listener) {
        SnailCommplatform.getInstance().sdkGetBindMobileNum(listener);
    }

    public static void snailGetResetPwdCode(String account, OnQueryMobileListener listener) {
        SnailCommplatform.getInstance().sdkGetResetPwdCode(account, listener);
    }

    public static void snailResetPwd(String account, String smsCode, String newPwd, OnResetPwdListener listener) {
        SnailCommplatform.getInstance().sdkResetPassword(account, smsCode, newPwd, listener);
    }

    /** 随机注册的账号设新密码，无需原密码 */
    public static void snailChangePwd(String newPwd, OnChangePwdListener listener) {
        SnailCommplatform.getInstance().sdkChangePwd(newPwd, listener);
    }

    public static void snailChangePwd(String oldPwd, String newPwd, OnChangePwdListener listener) {
        SnailCommplatform.getInstance().sdkChangePwd(oldPwd, newPwd, listener);
    }
}
