package com.snail.util.net;

/**
 * Http Async Listener <br>
 * 
 */
public interface OnHttpCallbackListener {

	/**
	 * Receives the same session array given to request, after all sessions succeeded.
	 */
	public void onHttpCallback(HttpSession[] params);

}
