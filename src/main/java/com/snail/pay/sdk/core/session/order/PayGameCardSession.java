/*
 * Builds the order request for a game-currency card payment. It adds card, denomination, captcha
 * and account fields to the base order parameters, and picks the endpoint path from the platform
 * id.
 */
package com.snail.pay.sdk.core.session.order;

import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.OrderSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

public class PayGameCardSession extends OrderSession {

	public PayGameCardSession(OnFinishListener<Order> listener) {
		super(listener);
	}

	@Override
	public SnailParams buildParams() {
		// Called first so the shared params map already holds the base order fields before the
		// card fields are added to it and returned.
		super.buildParams();
		// 充值游戏币
		params.put("productName",cache.paymentParams.card.getCardName());
		params.put("cardTypeId",String.valueOf(cache.paymentParams.card.getId()));
		params.put("cardNo", cache.paymentParams.cardNo);
		params.put("cardPassword",cache.paymentParams.cardPassword);
		params.put("dcardType",String.valueOf(cache.paymentParams.dcardType));
		params.put("dcardMoney", cache.paymentParams.dcardMoney);
		params.put("captchKey", cache.paymentParams.random);
		params.put("account", cache.importParams.account);
		return params;
	}

	@Override
	public String getRequestUrl() {
		String dns = cache.importParams.hostImprest;

		return String.format(
				cache.paymentParams.platformId == 227 ? ("http://%s/app/" + cache.importParams.accessid + "/"
						+ cache.importParams.accesstype + "/junwcard")
						: ("http://%s/app/" + cache.importParams.accessid + "/"
								+ cache.importParams.accesstype + "/diancard"),
				dns);
	}
}
