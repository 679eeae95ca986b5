/*
 * Reads the whole response body into a String decoded as UTF-8, used by HttpAsyncTask when a
 * session sets no handler of its own.
 */
package com.android.net;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;

public class HttpResponseHandlerString implements
		ResponseHandler<String> {

	@Override
	public String handleResponse(HttpResponse response)
			throws ParseException, IOException {
		return EntityUtils.toString(response.getEntity(), "utf-8");
	}
}
