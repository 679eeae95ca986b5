/*
 * Builds the order request for a snail card, adding only card number and password to the base
 * parameters, and posting to the wncard path on the card host.
 */
package com.snail.pay.sdk.core.session.order;

import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.OrderSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

public class PaySnailCardSession extends OrderSession {
	
	public PaySnailCardSession(OnFinishListener<Order> listener) {
		super(listener);
	}
	
	@Override
	public SnailParams buildParams() {
        super.buildParams();
		params.put("cardNo",cache.paymentParams.cardNo);
		params.put("cardPassword",cache.paymentParams.cardPassword);
		return params;
	}
	@Override
	public String getRequestUrl() {
		// Uses hostCard, whereas the other order sessions here use hostImprest.
		String host = cache.importParams.hostCard;
		
		String url = cache.importParams.isAccess ? "http://%s/app/" + cache.importParams.accessid + "/"
				+ cache.importParams.accesstype + "/wncard"
				:
				"http://%s/app/wncard";
		return String.format(url, host);
	}

}
