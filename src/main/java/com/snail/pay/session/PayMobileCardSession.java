/*
 * Builds the phone-card submission from DataCache. Every value is read when the session is
 * constructed, so the cache must be filled first.
 */
package com.snail.pay.session;

import com.android.net.HttpSession;
import com.snail.pay.DataCache;

public class PayMobileCardSession extends HttpSession {

	/**
	 * 提交手机充值卡充值信息会话
	 */
	public PayMobileCardSession() {

		final String host = DataCache.getInstance().host;
		final String url = String.format(HttpFormatUrl.mobileCardUrl, host);

		setAddress(url);

		DataCache cache = DataCache.getInstance();

		this.addParamPair("cardTypeId", cache.cardTypeId);
		// The payment id sent is the cache's platformId turned into text.
		this.addParamPair("paymentId", String.valueOf(cache.platformId));
		this.addParamPair("cardNo", cache.cardNo);
		this.addParamPair("cardPassword", cache.cardPassword);
		this.addParamPair("captchaValue", cache.captchaValue);
		this.addParamPair("random", cache.random);
		this.addParamPair("imprestDestination", cache.imprestDestination);
		this.addParamPair("gameId", cache.gameId);
		this.addParamPair("areaId", cache.areaId);
		// The same account value is sent both as passport and as its retype confirmation.
		this.addParamPair("passport", cache.account);
		this.addParamPair("retypePassport", cache.account);
		this.addParamPair("extend", String.valueOf(cache.extraChecking));
	}

}
