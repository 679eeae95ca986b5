package com.snail.pay.sdk.core.entry;

/**
 * 下单订单
 */
public class Order extends com.snail.pay.entry.Order {

	public Order() {
	}

	/**
	 * @param paymentParams 支付参数
	 * @param accountName   账号
	 * @param platformId    支付方式编号
	 * @param orderNo       订单编号
	 * @param money         支付金额
	 */
	public Order(String paymentParams, String accountName, int platformId, String orderNo, double money) {
		super(paymentParams, accountName, platformId, orderNo, money);
	}
}
