/*
 * Supplies request headers and receives the response headers of each session.
 */
package com.snail.util.net;

import java.util.Map;

/**
 * Http Header Listener <br>
 * 
 */
public interface OnHttpHeaderListener {

	public Map<String, String> onHttpHeaderRequest();

	public void onHttpHeaderResponse(Map<String, String> headers);

}
