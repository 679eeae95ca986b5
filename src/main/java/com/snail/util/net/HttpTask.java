/*
 * An AsyncTask base that routes its lifecycle to two listeners. The progress listener gets START
 * before the background work, then each published progress, then the final result. The callback
 * listener gets the session array only when the final status is FINISH. Subclasses implement
 * doInBackground and set params there.
 */
package com.snail.util.net;

import android.os.AsyncTask;

import com.snail.util.net.HttpProgress.HttpStatus;

/**
 * Http Task Handler <br>
 * 
 */
public abstract class HttpTask extends AsyncTask<HttpSession, HttpProgress, HttpProgress> {

	// on http callback
	private OnHttpCallbackListener onHttpCallbackListener;

	// Progress listener
	private OnHttpProgressListener onHttpProgressListener;

	/**
	 * http request params
	 */
	protected HttpSession[] params;

	/**
	 * @return the onHttpCallbackListener
	 */
	public OnHttpCallbackListener getOnHttpCallbackListener() {
		return onHttpCallbackListener;
	}

	/**
	 * @param onHttpCallbackListener
	 *            the onHttpCallbackListener to set
	 */
	public void setOnHttpCallbackListener(OnHttpCallbackListener onHttpCallbackListener) {
		this.onHttpCallbackListener = onHttpCallbackListener;
	}

	/**
	 * @return the onHttpProgressListener
	 */
	public OnHttpProgressListener getOnHttpProgressListener() {
		return onHttpProgressListener;
	}

	/**
	 * @param onHttpProgressListener
	 *            the onHttpProgressListener to set
	 */
	public void setOnHttpProgressListener(OnHttpProgressListener onHttpProgressListener) {
		this.onHttpProgressListener = onHttpProgressListener;
	}

	public void request(HttpSession... params) {
		// AsyncTask allows execute only once per instance, so a second request on the same task
		// throws IllegalStateException.
		execute(params);
	}

	@Override
	protected void onPreExecute() {
		if (getOnHttpProgressListener() != null) {
			getOnHttpProgressListener().onHttpProgress(new HttpProgress().setStatus(HttpStatus.START));
		}
	}

	@Override
	protected void onProgressUpdate(HttpProgress... progresss) {
		if (getOnHttpProgressListener() != null) {
			// Only the first element is forwarded; the subclass publishes one progress per call.
			getOnHttpProgressListener().onHttpProgress(progresss[0]);
		}
	}

	@Override
	protected void onPostExecute(HttpProgress httpProgress) {
		// A null result reaches neither listener.
		if (httpProgress == null) {
			return;
		}
		if (getOnHttpProgressListener() != null) {
			getOnHttpProgressListener().onHttpProgress(httpProgress);
		}
		// ERROR results reach only the progress listener, never the callback.
		if (httpProgress.getStatus() == HttpStatus.FINISH && getOnHttpCallbackListener() != null) {
			getOnHttpCallbackListener().onHttpCallback(params);
		}
	}
}
