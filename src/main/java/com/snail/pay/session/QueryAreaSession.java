/*
 * Builds the area-query address on the cache host, with DataCache serverId appended after the
 * query path.
 */
package com.snail.pay.session;

import com.android.net.HttpSession;
import com.snail.pay.DataCache;

public class QueryAreaSession extends HttpSession {

	public QueryAreaSession() {
		final String serverId = DataCache.getInstance().serverId;

		final String url = String.format(
				"http://%s/m/ajax/query/area/" + serverId,
				DataCache.getInstance().host);

		setAddress(url);
	}

}
