package com.tortetro.cjg.util;

import android.app.Activity;
import android.content.Context;

import com.cyrorel.cashier.BillingService;
import com.cyrorel.cashier.callback.MobileDataCallback;
import com.cyrorel.cashier.callback.PaymentCallback;
import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.ReChargeParams;
import com.cyrorel.cashier.net.base.BillingSecurity;
import com.cyrorel.cashier.utils.Loader;

/**
 * The app's entry to the cashier SDK for TTB (兔兔币) top-up: the face values on sale and the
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
        return DataCache.getInstance().isSandbox ? BillingSecurity.securitySandbox2 : BillingSecurity.security;
    }

    // Login state, handed on to SnailCommplatform (IdentityHelper reads it).
    public static boolean isLogined() { return com.tortetro.mobilesdk.SnailCommplatform.getInstance().isLogined(); }
    public static String getAccount(Context c) { return com.tortetro.mobilesdk.SnailCommplatform.getInstance().getAccount(); }
    public static String getDisplayAccount(Context c) { return com.tortetro.mobilesdk.SnailCommplatform.getInstance().getDisplayAccount(); }
    public static String getLoginUin() { return com.tortetro.mobilesdk.SnailCommplatform.getInstance().getLoginUin(); }
    public static String getSessionId() { return com.tortetro.mobilesdk.SnailCommplatform.getInstance().getSessionId(); }
    public static String getNickName(Context c) { return com.tortetro.mobilesdk.SnailCommplatform.getInstance().getNickName(); }
    public static String getPhoto(Context c) { return com.tortetro.mobilesdk.SnailCommplatform.getInstance().getPhoto(); }
}
