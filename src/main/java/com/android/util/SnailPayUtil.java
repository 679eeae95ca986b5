package com.android.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 支付工具
 */
public class SnailPayUtil {

	/** 运营商标签, 与短信充值页的 tag 一致: 2 移动, 3 电信, 4 联通 */
	public static final String PROVIDER_MOBILE = "2";
	public static final String PROVIDER_TELECOM = "3";
	public static final String PROVIDER_UNICOM = "4";

	/**
	 * 取得SIM卡运营商的标签, 无法识别时返回空串
	 */
	public static String getProviderName(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm == null ? null : tm.getSimOperator();
		if (operator == null)
			return "";
		if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007"))
			return PROVIDER_MOBILE;
		if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011"))
			return PROVIDER_TELECOM;
		if (operator.equals("46001") || operator.equals("46006"))
			return PROVIDER_UNICOM;
		return "";
	}
}
