/*
 * Numeric payment-type ids, plus a table that the static block fills once, mapping each id to a
 * resource key string starting with cyrorel_pay_.
 */
package com.cyrorel.data;

import android.util.SparseArray;

public class PaymentConst {

	public static final int PAYMENT_TYPE_RUBBIT = 10000;

	// 支付宝App
	public static final int PAYMENT_TYPE_ALIPAY_APP = 600;
	// 财付通
	public static final int PAYMENT_TYPE_TENPAY = 601;
	// 微信钱包
	public static final int PAYMENT_TYPE_WECHAT = 602;
	// 银联客户端
	public static final int PAYMENT_TYPE_UPOMP = 479;
	// QQ钱包
	public static final int PAYMENT_TYPE_QQ_MONEY = 605;

	/**
	 * Keyed by the ids above; SparseArray.get returns null for any id not put here.
	 */
	public static final SparseArray<String> ARRAY = new SparseArray<String>();

	static {
		ARRAY.put(PAYMENT_TYPE_ALIPAY_APP, "cyrorel_pay_zfb");
		ARRAY.put(PAYMENT_TYPE_TENPAY, "cyrorel_pay_cft");
		ARRAY.put(PAYMENT_TYPE_WECHAT, "cyrorel_pay_wx");
		ARRAY.put(PAYMENT_TYPE_UPOMP, "cyrorel_pay_yl");
		ARRAY.put(PAYMENT_TYPE_QQ_MONEY, "cyrorel_pay_qqxb");
		ARRAY.put(PAYMENT_TYPE_RUBBIT, "cyrorel_pay_ttb");
	}

}
