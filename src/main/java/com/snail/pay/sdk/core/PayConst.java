package com.snail.pay.sdk.core;

/**
 * 支付常量信息
 */
public class PayConst extends com.snail.pay.PayConst {

	/**
	 * 支付类型
	 */
	public static class Platform extends com.snail.pay.PayConst.Platform {
	}

	public enum PagerType {
		MOBILE_WEB_PAGE(0), // 手机话费页
		MOBILE_DATA_WEB_PAGE(1), // 手机流量页
		STORE_CHARGE_PAGE(2), // 卡商城页
		GAME_WEB_PAGE(3); // 游戏币/点券/点值页

		private int value = 0;

		PagerType(int value) {
			this.value = value;
		}

		public int value() {
			return this.value;
		}
	}
}
