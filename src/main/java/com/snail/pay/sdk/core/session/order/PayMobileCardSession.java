/*
 * Builds the order request for a prepaid mobile card: base order parameters plus card number,
 * password and card type id, posted to the phonecard path on the imprest host.
 */
package com.snail.pay.sdk.core.session.order;

import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.OrderSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

public class PayMobileCardSession extends OrderSession {

	public PayMobileCardSession(OnFinishListener<Order> listener) {
		super(listener);
	}

	@Override
	public SnailParams buildParams() {
		super.buildParams();
		params.put("cardNo",cache.paymentParams.cardNo);
		params.put("cardPassword",cache.paymentParams.cardPassword);
		params.put("cardTypeId",String.valueOf(cache.paymentParams.card.getId()));
		return params;
	}

	@Override
	public String getRequestUrl() {
		String host = cache.importParams.hostImprest;

		// With isAccess set, the path carries accessid and accesstype; otherwise it is the short
		// /app/phonecard form. In both cases %s is filled with hostImprest.
		String url = cache.importParams.isAccess ? ("http://%s/app/" + cache.importParams.accessid + "/"
				+ cache.importParams.accesstype + "/phonecard")
				: ("http://%s/app/phonecard");
		return String.format(url, host);
	}
}
