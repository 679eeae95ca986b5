/*
 * Builds a request to the cashier's common front API. The path carries the merchant id and the
 * fixed value 2034, and the request sends the current order number plus the caller's paymentData
 * as paymentId. No response parser is defined here.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.PaymentParams;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

public class PaymentCommonVerifySession extends HttpSession {

	public PaymentCommonVerifySession(String paymentData) {
		String host = DataCache.getInstance().hostParams.hostCashier;
		PaymentParams pp = DataCache.getInstance().getPaymentParams();

		String address = String.format("%s/payment/front/api/common/%s/%s", host, pp.merchantid, Integer.valueOf(2034));
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		setAddress(address);

		addParam("orderNo", pp.orderno);
		addParam("paymentId", paymentData);

	}
}
