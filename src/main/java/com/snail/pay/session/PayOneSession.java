/*
 * Builds a general order submission on orderUrl from DataCache values read at construction. Both
 * constructors send the same parameters in the same order and differ only in where paymentId comes
 * from.
 */
package com.snail.pay.session;

import com.android.net.HttpSession;
import com.snail.pay.DataCache;

public class PayOneSession extends HttpSession {

	/**
	 * 提交充值订单会话
	 */
	public PayOneSession() {

		final String host = DataCache.getInstance().host;
		final String url = String.format(HttpFormatUrl.orderUrl, host);

		setAddress(url);

		DataCache cache = DataCache.getInstance();

		// Every value is copied from the cache now, so later cache changes do not reach this
		// session.
		this.addParamPair("productName", cache.productName);
		this.addParamPair("cardTypeId", cache.cardTypeId);
		this.addParamPair("paymentId", String.valueOf(cache.platformId));
		this.addParamPair("captchaValue", cache.captchaValue);
		this.addParamPair("random", cache.random);
		this.addParamPair("imprestDestination", cache.imprestDestination);
		this.addParamPair("gameId", cache.gameId);
		this.addParamPair("areaId", cache.areaId);
		// The account is sent twice, as passport and as retypePassport.
		this.addParamPair("passport", cache.account);
		this.addParamPair("retypePassport", cache.account);
		this.addParamPair("amount", String.valueOf(cache.amount));
		this.addParamPair("extend", String.valueOf(cache.extraChecking));
	}

	/**
	 * Uses the argument as paymentId in place of the cache's platformId; every other parameter
	 * matches the no-argument constructor.
	 */
	public PayOneSession(int paymentId) {

		final String host = DataCache.getInstance().host;
		final String url = String.format(HttpFormatUrl.orderUrl, host);

		setAddress(url);

		DataCache cache = DataCache.getInstance();

		this.addParamPair("productName", cache.productName);
		this.addParamPair("cardTypeId", cache.cardTypeId);
		this.addParamPair("paymentId", String.valueOf(paymentId));
		this.addParamPair("captchaValue", cache.captchaValue);
		this.addParamPair("random", cache.random);
		this.addParamPair("imprestDestination", cache.imprestDestination);
		this.addParamPair("gameId", cache.gameId);
		this.addParamPair("areaId", cache.areaId);
		this.addParamPair("passport", cache.account);
		this.addParamPair("retypePassport", cache.account);
		this.addParamPair("amount", String.valueOf(cache.amount));
		this.addParamPair("extend", String.valueOf(cache.extraChecking));
	}

}
