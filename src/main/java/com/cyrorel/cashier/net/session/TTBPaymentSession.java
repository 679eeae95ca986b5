package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

/**
 * 兔兔币支付：paytype 为 "类型,金额#" 的串（代金券在前，最后是 o 余额部分），smscode 为支付短信验证码（不需要时为null）
 */
public class TTBPaymentSession extends HttpSession {

	public TTBPaymentSession(String paytype, String smscode) {
		setAddress(String.format("%s/ttb/payment", DataCache.getInstance().hostParams.hostCashier));
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		setHttpMethod(HttpMethod.POST);
		PaymentParams pp = DataCache.getInstance().getPaymentParams();
		addParam("orderno", pp.orderno);
		addParam("merchantid", pp.merchantid);
		addParam("money", pp.money);
		addParam("platformid", pp.platformid + "");
		addParam("account", pp.account);
		addParam("aid", pp.aid);
		addParam("tgt", pp.tgt);
		addParam("paytype", paytype);
		addParam("smscode", smscode);
		addParam("sign", pp.sign);
		addParam("ext", pp.getExt());
	}

	public static class Response extends PhoneCardPaymentSession.Response {

		public Response(String json) {
			super(json);
		}
	}
}
