/*
 * Builds a request to the cashier's backend verify API. It sends the current order number,
 * merchant id and payment method nonce from DataCache's PaymentParams, plus the caller's paymentId
 * and deviceData. HttpsConfig.run is called first when isIgnoreSSL is set. No response parser is
 * defined here.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

public class PaymentVerifySession extends HttpSession {

	public PaymentVerifySession(String paymentId, String deviceData) {
		String host = DataCache.getInstance().hostParams.hostCashier;
		String address = String.format(
				"%s/payment/backend/api/verify", host);
		if (DataCache.getInstance().isIgnoreSSL) HttpsConfig.run();
		setAddress(address);

		String orderno = DataCache.getInstance().getPaymentParams().orderno;
		String merchantid = DataCache.getInstance().getPaymentParams().merchantid;
		String paymentMethodNonce = DataCache.getInstance().getPaymentParams().paymentMethodNonce;
		addParam("orderNo", orderno);
		addParam("merchantid", merchantid);
		addParam("paymentId", paymentId);

		addParam("payment_method_nonce", paymentMethodNonce);
		addParam("device_data", deviceData);
	}
}
