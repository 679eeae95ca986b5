package com.snail.pay.sdk.core.util;

import com.snail.pay.sdk.core.entry.ImportParams;
import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.entry.PaymentParams;
import com.snail.pay.sdk.core.entry.Platform;

import java.util.List;

/**
 * 充值过程中的数据缓存
 */
public class RechargeDataCache {

	private static RechargeDataCache instance;

	/**
	 * 调用方传入的参数
	 */
	public ImportParams importParams;

	/**
	 * 当前支付的参数
	 */
	public PaymentParams paymentParams;

	/**
	 * 当前订单
	 */
	public Order order;

	/**
	 * 可用的充值渠道
	 */
	public List<Platform> platforms;

	/**
	 * 当前选择的充值渠道
	 */
	public Platform currentPlatform;

	/**
	 * 可直接支付的渠道id, 以 "|" 分隔
	 */
	public String onUserPayPlatId = "";

	/**
	 * 记住的充值渠道id
	 */
	public int remember_platform_id;

	/**
	 * 是否已调起微信支付
	 */
	public boolean isLocalWXPay;

	private RechargeDataCache() {
	}

	public static synchronized RechargeDataCache getInstance() {
		if (instance == null) {
			instance = new RechargeDataCache();
		}
		return instance;
	}
}
