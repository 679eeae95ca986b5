/*
 * Converts the raw response bytes of a session into a typed result; the handler is chosen per
 * HttpSession through setResponseHandler.
 */
package com.cyrorel.net;

import java.io.UnsupportedEncodingException;

public interface HttpResponseHandler<T> {
	
	public T handleResponse(byte[] b) throws UnsupportedEncodingException;
	
}
