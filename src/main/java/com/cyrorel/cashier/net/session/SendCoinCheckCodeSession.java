/*
 * Builds the request to {hostCashier}/fcb/sms/send/app with one param, fcbaccount, taken from
 * importParams.sendCoinCheckCodeParams in DataCache. HttpsConfig.run() is called only when
 * isIgnoreSSL is set.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

public class SendCoinCheckCodeSession extends HttpSession {

	public SendCoinCheckCodeSession() {
		String host = DataCache.getInstance().hostParams.hostCashier;
		setAddress(String.format("%s/fcb/sms/send/app", host));
		if (DataCache.getInstance().isIgnoreSSL) {
			HttpsConfig.run();
		}
		addParam("fcbaccount", DataCache.getInstance().importParams.sendCoinCheckCodeParams.fcbaccount);
	}

}
