/*
 * Builds the order request for an SMS payment, adding product name, card type id and
 * paymentProductType to the base parameters, and posting to the SMS order-create path.
 */
package com.snail.pay.sdk.core.session.order;

import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.OrderSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

public class PayMobileSmsSession extends OrderSession {

	public PayMobileSmsSession(OnFinishListener<Order> listener) {
		super(listener);
	}

	@Override
	public SnailParams buildParams() {
		super.buildParams();
		params.put("productName",cache.paymentParams.card.getCardName());
		params.put("cardTypeId",String.valueOf(cache.paymentParams.card.getId()));
		params.put("paymentProductType",cache.paymentParams.paymentProductType);
		return params;
	}

	@Override
	public String getRequestUrl() {
		String host = cache.importParams.hostImprest;

		String url = cache.importParams.isAccess ? ("http://%s/app/" + cache.importParams.accessid + "/"
				+ cache.importParams.accesstype + "/shenfsms/order/create")
				: ("http://%s/app/shenfsms/order/create");
		return String.format(url, host);
	}
}
