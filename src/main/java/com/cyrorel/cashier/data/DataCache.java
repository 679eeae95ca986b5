/*
 * Process-wide mutable store that the cashier screens share: UI and environment flags, result
 * callbacks, the parameters of the current order, and lists and selections for specific payment
 * providers. isRecharge picks which of each paired member is used: getPaymentParams returns
 * rechargePayParams or paymentParams, and setPaymentCallback reports to rechargeCallback or
 * paymentCallback. So isRecharge has to be set before either method is called for a flow.
 */
package com.cyrorel.cashier.data;

import com.cyrorel.cashier.callback.MobileDataCallback;
import com.cyrorel.cashier.callback.PaymentCallback;
import com.cyrorel.utils.LogUtil;

import java.util.List;
import java.util.Locale;

public class DataCache {

    /**
     * 界面tjbox
     */
    public boolean isTJbox = false;
    /**
     * 接口是否debug
     */
    public boolean isSandbox;
    public boolean isYLSandbox;
    /**
     * 是否忽略sslcheck
     */
    public boolean isIgnoreSSL = false;

    public boolean isRecharge = false;

    /**
     * 充值弹窗右侧是否显示充值按钮
     */
    public boolean hasRechargeBtn = false;

    /**
     * Starts at -1 until a flow stores a result code.
     */
    public int resultCode = -1;
    public String resultMessage;

    public PaymentCallback paymentCallback;
    public PaymentCallback rechargeCallback;
    public MobileDataCallback mobileDataCallback;

    public PaymentParams paymentParams;
    public PaymentParams rechargePayParams;

    public HostParams hostParams;

    /** Parameters and callbacks handed in by the caller of a flow (ImportParams). */
    public ImportParams importParams;

    public String handlingCharge = "";

    public int pageStyle = 0;
    public boolean isPayInfoVisible = true;
    public List<PaymentPlatform> platformList;
    public List<PaymentPlatform> snailCardList;

    //TTB
    public TTBParams ttbLeftParams;
    public List<TTBParams> ttbVoucherParamsList;
    public Boolean ttbIsSMS;

    //YIBAO
    public List<BankParams> yibaoBankList;
    public BankParams bankParams;

    public String hostCashier;

    public String orderPaymentParams;

    public String webPayUrl;

    public String imprestType;

    /**
     * Set from Locale.getDefault() when the single instance is built; a later change of the system
     * locale is not picked up unless this field is reassigned.
     */
    public Locale locale;
    public long createDate;


    private static DataCache instance;

    /**
     * Builds the instance lazily on the first call and returns that same object on every later
     * call; the constructor is private, so no other instance can exist.
     */
    public static DataCache getInstance() {
        if (null == instance) {
            instance = new DataCache();
        }
        return instance;
    }

    private DataCache() {
        locale = Locale.getDefault();
    }

    /**
     * With isRecharge true this returns rechargePayParams, even when only paymentParams has been
     * filled, and the result may then be null.
     */
    public PaymentParams getPaymentParams() {
        return isRecharge ? rechargePayParams : paymentParams;
    }

    /**
     * Sends resultCode and msg to exactly one callback. When the chosen callback is null, the
     * result is only logged under tag and then dropped; it never falls back to the other callback.
     * getInstance() returns this same object, so the flag it reads is this object's isRecharge.
     */
    public void setPaymentCallback(String tag, int resultCode, String msg) {
        if (DataCache.getInstance().isRecharge) {
            if (rechargeCallback != null) {
                rechargeCallback.onPaymentCallback(resultCode, msg);
            } else {
                LogUtil.e(tag, "rechargeCallback is null");
            }
        } else {
            if (paymentCallback != null) {
                paymentCallback.onPaymentCallback(resultCode, msg);
            } else {
                LogUtil.e(tag, "paymentCallback is null");
            }
        }
    }


}
