/*
 * Builds the card-query address from the DataCache host and game id, plus a payment platform id
 * taken either from the cache or from an argument.
 */
package com.snail.pay.session;

import com.android.net.HttpSession;
import com.snail.pay.DataCache;

public class CardsHttpSession extends HttpSession {

	/**
	 *  充值卡会话，查询某个游戏的某个支付方式的充值卡信息.
	 */
	public CardsHttpSession() {
		
		final String host = DataCache.getInstance().host;
		final String gameId = DataCache.getInstance().gameId;
		final String platmentId = String.valueOf(DataCache.getInstance().platformId);

		final String url = String.format("http://%s/m/ajax/cards/query/%s/%s", host,
				gameId, platmentId);

		setAddress(url);
	}
	
	/**
	 * Builds the same address as the no-argument form, but takes the platform id from the
	 * argument, so the cache's platformId is ignored.
	 */
	public CardsHttpSession(int platmentId) {
		
		final String host = DataCache.getInstance().host;
		final String gameId = DataCache.getInstance().gameId;
		
		final String url = String.format("http://%s/m/ajax/cards/query/%s/%s", host,
				gameId, String.valueOf(platmentId));

		setAddress(url);
	}
}
