/*
 * Builds a point-query address on the DataCache host, with the given cards id as the last path
 * segment.
 */
package com.snail.pay.session;

import com.android.net.HttpSession;
import com.snail.pay.DataCache;

public class CardsTypeSession extends HttpSession {

	/**
	 *  充值卡面额类型会话.
	 *  
	 *  查询充值的信息.
	 */
	public CardsTypeSession(String cardsId) {
		
		final String host = DataCache.getInstance().host;

		final String url = String.format("http://%s/app/point/query/%s", host,
				cardsId);

		setAddress(url);
	}
}
