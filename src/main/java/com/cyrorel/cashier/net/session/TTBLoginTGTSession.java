/*
 * Builds a POST request to {hostSSO}/v1/tickets that sends DataCache.ttbAccount's userName and
 * password as username and password. The account must be in DataCache before construction, and
 * HttpsConfig.run() runs only when isIgnoreSSL is set.
 */
package com.cyrorel.cashier.net.session;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.cashier.data.TTBAccount;
import com.cyrorel.net.http.HttpSession;
import com.cyrorel.net.http.HttpsConfig;

public class TTBLoginTGTSession extends HttpSession {

	public TTBLoginTGTSession() {
		String host = DataCache.getInstance().hostParams.hostSSO;
		if (DataCache.getInstance().isIgnoreSSL) {
			HttpsConfig.run();
		}
		setAddress(String.format("%s/v1/tickets", host));
		setHttpMethod(HttpSession.HttpMethod.POST);
		TTBAccount account = DataCache.getInstance().ttbAccount;
		addParam("username", account.userName);
		addParam("password", account.password);
	}

}
