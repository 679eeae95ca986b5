/*
 * Builds the generic order-create request used by direct platforms. It adds common product, card
 * and amount fields, then extra fields for a few platform ids. The URL switches to https on a
 * telepay subdomain for platform 304.
 */
package com.snail.pay.sdk.core.session.order;

import com.snail.pay.sdk.core.entry.Order;
import com.snail.pay.sdk.core.session.OrderSession;
import com.snail.sdk.core.http.params.SnailParams;
import com.snail.sdk.core.listener.OnFinishListener;

import java.util.UUID;

public class PayOneSession extends OrderSession {

	public PayOneSession(OnFinishListener<Order> listener) {
		super(listener);
	}

	@Override
	public SnailParams buildParams() {
		super.buildParams();
		/*
		 * 这些是通用 参数，不同定义 或 不同版本 请在下面再设置
		 */
		params.put("productName",cache.paymentParams.productName);
		params.put("cardTypeId",String.valueOf(cache.paymentParams.card.getId()));
		params.put("amount",String.valueOf(cache.paymentParams.amount));
		// A new random UUID is generated on every build, so repeated calls never send the same
		// accountid.
		params.put("accountid",UUID.randomUUID().toString());
		// Only platform 229 sends bankcd, filled from the backcd field.
		if(229 == cache.paymentParams.platformId)
		params.put("bankcd",cache.paymentParams.backcd);
		// Only platform 304 sends the transaction data, mobile number and bank card number.
		if(304 == cache.paymentParams.platformId){
			params.put("transdata",cache.paymentParams.transdata);
			params.put("mobileno",cache.paymentParams.mobileno);
			params.put("bankcardno",cache.paymentParams.bankcardno);
		}
		return params;
	}

	@Override
	public String getRequestUrl() {
		String host = cache.importParams.hostImprest;

		// This format has two placeholders, scheme then host, unlike the one-placeholder URLs of
		// the other order sessions.
		String url = cache.importParams.isAccess ? "%s://%s/app/" + cache.importParams.accessid + "/"
				+ cache.importParams.accesstype + "/order/create"
				: "%s://%s/app/order/create";

		// 304使用telepay子域名（https，与 BankCardInfoSession 相同）
		boolean telepay = cache.paymentParams.platformId == 304;
		return String.format(url, telepay ? "https" : "http", telepay ? ("telepay."+ host) : (host));
	}
}
