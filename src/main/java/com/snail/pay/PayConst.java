/*
 * Collects payment constants: the orientation key name, numeric platform codes, lists of disabled
 * and enabled codes, and a per-platform amount-limit map. Page codes are kept both as int
 * constants and as an enum.
 */
package com.snail.pay;

import android.annotation.SuppressLint;
import java.util.Map;

/**
 * 支付常量信息
 */
public class PayConst {

	public static final String ORIENTATION = "orientation";

	/**
	 * 支付类型
	 */
	public static class Platform {
		/**
		 * Each code in both lists also has a named constant below: 171, 188, 197 and 202 among the
		 * disabled, and 200, 446 and 196 among the enabled.
		 */
		public static final Integer[] DISABLED_TYPE = { 171, 188, 197, 202 };
		public static final Integer[] PAY_ENABLED_TYPE = { 200, 446, 196 };

		public static final int TYPE_SJL_SMS_PAY = 305;
		/**
		 * 华兴聚合
		 */
		public static final int TYPE_MOBILE_CARD_JHPAY = 309;// 华兴聚合

		public static final int TYPE_JUNW_PAY = 227;
		public static final int TYPE_YIDONG_SMS_PAY = 225;
		/**
		 * QQ钱包
		 */
		public static final int TYPE_QQ_PAY = 224;
		/**
		 * 游戏卡
		 */
		public static final int TYPE_GAME_CARD = 223;

		/**
		 * 手机卡
		 */
		public static final int TYPE_MOBILE_CARD = 181;
		/**
		 * 支付宝H5
		 */
		public static final int TYPE_ALIPAY_WEB = 171;
		/**
		 * 腾讯充值
		 */
		public static final int TYPE_TENPAY = 188;
		/**
		 * 全民付微信
		 */
		public static final int TYPE_WECHAT = 196;
		/**
		 * 全民付 UmPay
		 */
		public static final int TYPE_UMPAY = 197;
		/**
		 * 全民收银台(含全民付微信、支付宝等）
		 */
		public static final int TYPE_QUICK_MONEY_PAY = 229;
		/**
		 * 全民收银台联通话费支付
		 */
		public static final int TYPE_UNIPAY_PAY = 212;
		/**
		 * 全民收银台SDK
		 */
		public static final int TYPE_UMPAY_CP = 202;
		/**
		 * 全民收银台UP平台移动支付
		 */
		public static final int TYPE_UPOMP = 446;
		/**
		 * 全民收银台UP平台移动短信话费支付
		 */
		public static final int TYPE_UPOMP_PHONE_PAY = 304;
		/*
		 * 短信支付
		 */
		public static final int TYPE_MOBILE_SMS = 203;
		/*
		 * 支付宝支付
		 */
		public static final int TYPE_ALIPAY_APP = 200;
		public static final int TYPE_SNAIL_CARD = 100;
		/**
		 * BaseFragment treats a platform absent from this map as 500 and a negative value as no
		 * limit. A zero makes checkPlatformLimit skip the check, while getPlatformLimit shows "0".
		 * The lint suppression allows a boxed Integer map instead of a sparse array.
		 */
		@SuppressLint("UseSparseArrays")
		public static final Map<Integer, Integer> TYPE_AMOUNT_LIMITS = new PlatformAmountLimits();// 某类支付平台单次充值金额上限
	}

	/**
	 * 支付界面空闲
	 */
	public static final class ChargePager {
		/**
		 * Same codes as PagerType; keep both in step.
		 */
		public static final int MOBILE_WEB_PAGE = 0;// 手机话费页
		public static final int MOBILE_DATA_WEB_PAGE = 1;// 手机流量页
		public static final int STORE_CHARGE_PAGE = 2;// 卡商城页
		public static final int GAME_WEB_PAGE = 3;// 游戏币/点券/点值页
	}

	/**
	 * The constants are declared in code order, so ordinal() equals value() for each of them.
	 */
	public enum PagerType{
		MOBILE_WEB_PAGE(0),// 手机话费页
		MOBILE_DATA_WEB_PAGE(1),// 手机流量页
		STORE_CHARGE_PAGE(2),// 卡商城页
		GAME_WEB_PAGE(3);// 游戏币/点券/点值页
		/**
		 * Codes match ChargePager; value() returns them.
		 */
		private int value = 0;
		PagerType(int value){
			this.value = value;
		}

		public int value(){
			return this.value;
		}


	}
}
