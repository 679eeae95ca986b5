package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;

/**
 * 一卡通支付：与手机充值卡支付相同的订单参数（卡类型、卡密、验证码），提交到一卡通接口
 */
public class SnailCardPaymentSession extends PhoneCardPaymentSession {

	public SnailCardPaymentSession() {
		super();
		setAddress(String.format("%s/wap/api/snailcard/dp/jsonp", DataCache.getInstance().hostParams.hostCashier));
	}

	public static class Response extends PhoneCardPaymentSession.Response {

		public Response(String json) {
			super(json);
		}
	}
}
