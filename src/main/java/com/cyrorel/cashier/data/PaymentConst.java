/*
 * Maps numeric payment-type codes to display names, to resource names through MAP, and to
 * predicates that group codes sharing one flow. Several providers have two codes, for example 2003
 * and 2013, and MAP and the is* predicates treat both alike. Some display names are fixed escaped
 * literals, and others are looked up through ResUtil.
 */
package com.cyrorel.cashier.data;

import android.util.SparseArray;

import com.cyrorel.utils.ResUtil;

public class PaymentConst {
    public static final int PAYMENT_TYPE_ALIPAY = 2002;
    public static final String PAYMENT_NAME_ALIPAY = "\u652f\u4ed8\u5b9d";

    public static final int PAYMENT_TYPE_WECHAT = 2003;
    public static final int PAYMENT_TYPE_WECHAT2 = 2013;
    public static final String PAYMENT_NAME_WECHAT = "\u5fae\u4fe1";

    public static final int PAYMENT_TYPE_UPOMP = 2005;  //银联
    public static final int PAYMENT_TYPE_UPOMP2 = 2031;  //银联
    public static final String PAYMENT_NAME_UPOMP = "\u94f6\u8054";

    public static final int PAYMENT_TYPE_SNAIL_CARD = 2008;
    /**
     * Resolved once, when PaymentConst is first initialised, so ResUtil must be able to look up
     * resources by then, and the name keeps that value afterwards.
     */
    public static final String PAYMENT_NAME_SNAIL_CARD = ResUtil.getString("snailcashier_text_snail_card");

    public static final int PAYMENT_TYPE_MOBILE_CARD = 2009;
    public static final int PAYMENT_TYPE_MOBILE_CARD2 = 2017;
    public static final String PAYMENT_NAME_MOBILE_CARD = ResUtil.getString("snailcashier_text_mobile_card");

    public static final int PAYMENT_TYPE_WECHAT_QR = 2021;
    public static final int PAYMENT_TYPE_WECHAT_QR_YIBAO = 2025;


    public static final int PAYMENT_TYPE_ALIPAY_QR = 2020;
    public static final int PAYMENT_TYPE_ALIPAY_QR_YIBAO = 2024;

    public static final int PAYMENT_TYPE_YIBAO = 2022;

    public static final int PAYMENT_TYPE_YIBAO_WEB = 2029;

    public static final int PAYMENT_TYPE_BRAIN_TREE = 2034;
    public static final int PAYMENT_TYPE_PAYPAL = 2036;

    public static final int PAYMENT_TYPE_TTB = 4001;
    public static final String PAYMENT_NAME_TTB = "\u5154\u5154\u5238";
    public static final int PAYMENT_TYPE_TTB2 = 4013;

    public static final int PAYMENT_TYPE_TENPAY = 2019;

    public static final int PAYMENT_TYPE_CNY = 2038;

    public static final int PAYMENT_TYPE_FCB = 4005;

    /**
     * 支付类型到资源名的映射
     */
    public static final SparseArray<String> MAP = new SparseArray<>();

    static {
        // Keys are the payment-type codes above. All 21 constants are mapped, and SparseArray.get
        // returns null for any other code, such as 9999.
        MAP.put(PAYMENT_TYPE_ALIPAY,"cyrorel_pay_zfb");
        MAP.put(PAYMENT_TYPE_WECHAT,"cyrorel_pay_wx");
        MAP.put(PAYMENT_TYPE_WECHAT2,"cyrorel_pay_wx");
        MAP.put(PAYMENT_TYPE_UPOMP,"cyrorel_pay_yl");
        MAP.put(PAYMENT_TYPE_UPOMP2,"cyrorel_pay_yl");
        // The FCB code 4005 reuses the resource name of ALIPAY.
        MAP.put(PAYMENT_TYPE_FCB,"cyrorel_pay_zfb");
        MAP.put(PAYMENT_TYPE_TTB,"cyrorel_pay_ttb");
        MAP.put(PAYMENT_TYPE_TTB2,"cyrorel_pay_ttb");
        MAP.put(PAYMENT_TYPE_SNAIL_CARD,"cyrorel_pay_snail_card");
        MAP.put(PAYMENT_TYPE_MOBILE_CARD,"cyrorel_pay_mobile_card");
        MAP.put(PAYMENT_TYPE_MOBILE_CARD2,"cyrorel_pay_mobile_card");
        MAP.put(PAYMENT_TYPE_WECHAT_QR,"cyrorel_pay_wx_qr");
        MAP.put(PAYMENT_TYPE_WECHAT_QR_YIBAO,"cyrorel_pay_wx_qr");
        MAP.put(PAYMENT_TYPE_ALIPAY_QR,"cyrorel_pay_zfb_qr");
        MAP.put(PAYMENT_TYPE_ALIPAY_QR_YIBAO,"cyrorel_pay_zfb_qr");
        MAP.put(PAYMENT_TYPE_TENPAY,"cyrorel_pay_tenpay");
        MAP.put(PAYMENT_TYPE_YIBAO,"cyrorel_pay_yb");
        MAP.put(PAYMENT_TYPE_YIBAO_WEB,"cyrorel_pay_yb");
        // BRAIN_TREE (2034) and PAYPAL (2036) share one resource name, though isBrainTree still
        // tells them apart.
        MAP.put(PAYMENT_TYPE_BRAIN_TREE,"cyrorel_pay_paypal");
        MAP.put(PAYMENT_TYPE_PAYPAL,"cyrorel_pay_paypal");
        MAP.put(PAYMENT_TYPE_CNY,"cyrorel_pay_cny");
    }


    /**
     * True only for 2034, so the PAYPAL code 2036 gives false.
     */
    public static boolean isBrainTree(int payType) {
        return payType == PAYMENT_TYPE_BRAIN_TREE;
    }

    /**
     * True for 4001 and 4013; the FCB code 4005 gives false.
     */
    public static boolean isTTB(int payType) {
        return payType == PAYMENT_TYPE_TTB || payType == PAYMENT_TYPE_TTB2;
    }

    public static boolean isUPOMP(int payType) {
        return payType == PAYMENT_TYPE_UPOMP || payType == PAYMENT_TYPE_UPOMP2;
    }

    /**
     * True only for 2003 and 2013; the WeChat QR codes 2021 and 2025 give false.
     */
    public static boolean isWeChat(int payType) {
        return payType == PAYMENT_TYPE_WECHAT || payType == PAYMENT_TYPE_WECHAT2;
    }

    /**
     * True for 2009 and 2017; the snail card code 2008 gives false.
     */
    public static boolean isMobileCard(int payType) {
        return payType == PAYMENT_TYPE_MOBILE_CARD || payType == PAYMENT_TYPE_MOBILE_CARD2;
    }
}
