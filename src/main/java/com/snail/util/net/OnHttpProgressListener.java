package com.snail.util.net;

/**
 * Http Progress Listener <br>
 * 
 */
public interface OnHttpProgressListener {

	/**
	 * Receives START, one CONNECT per session, then the final FINISH or ERROR.
	 */
	public void onHttpProgress(HttpProgress progress);

}
