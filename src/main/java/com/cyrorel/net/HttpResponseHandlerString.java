/*
 * Decodes the whole response body as UTF-8 text.
 */
package com.cyrorel.net;

import java.io.UnsupportedEncodingException;

public class HttpResponseHandlerString implements HttpResponseHandler<String> {

	@Override
	public String handleResponse(byte[] b) throws UnsupportedEncodingException {
		return new String(b, "utf-8");
	}

}
