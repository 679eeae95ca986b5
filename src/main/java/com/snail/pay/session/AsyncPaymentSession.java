/*
 * Points an HTTP session at a fixed script path on the host3 server, taken from DataCache at
 * construction.
 */
package com.snail.pay.session;

import com.android.net.HttpSession;
import com.snail.pay.DataCache;

/**
 * 查询异步支付渠道
 */
public class AsyncPaymentSession extends HttpSession {

	public AsyncPaymentSession() {
		String host3 = DataCache.getInstance().host3;
		String url = String.format(
				"http://%s/imprest/mobile3/payplatform.js", host3);

		setAddress(url);
	}
}
