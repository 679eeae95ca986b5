/*
 * Runs one or more HTTP sessions in turn on an AsyncTask background thread and reports progress
 * and the outcome to listeners on the UI thread. onPreExecute sends START, and doInBackground
 * sends CONNECT before each session. doInBackground stores each parsed response on its session and
 * returns ERROR at the first failure, or FINISH once every session succeeds. onPostExecute
 * forwards that final progress and, only on FINISH, hands the same session array to the callback
 * listener. Sessions are changed in place: a missing method or response handler is filled with a
 * default, and the response data is set.
 */
package com.android.net;

import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.params.CoreConnectionPNames;

/**
 * 异步HTTP请求方法
 * 
 * 
 */
public class HttpAsyncTask extends AsyncTask<HttpSession, HttpProgress, HttpProgress> {

	public static final String TAG = HttpAsyncTask.class.getName();

	public OnHttpCallbackListener getOnHttpCallbackListener() {
		return onHttpCallbackListener;
	}

	public void setOnHttpCallbackListener(OnHttpCallbackListener onHttpCallbackListener) {
		this.onHttpCallbackListener = onHttpCallbackListener;
	}

	private OnHttpCallbackListener onHttpCallbackListener;

	public OnHttpProgressListener getOnHttpProgressListener() {
		return onHttpProgressListener;
	}

	public void setOnHttpProgressListener(OnHttpProgressListener onHttpProgressListener) {
		this.onHttpProgressListener = onHttpProgressListener;
	}

	private OnHttpProgressListener onHttpProgressListener;
	/**
	 * Set in doInBackground and read in onPostExecute, so the callback receives exactly the
	 * sessions that were run.
	 */
	protected HttpSession[] params;

	/**
	 * An AsyncTask can be executed only once, so each batch of sessions needs a new HttpAsyncTask.
	 */
	public void request(HttpSession... params) {
		execute(params);
	}

	@Override
	protected void onPreExecute() {
		if (getOnHttpProgressListener() != null)
			getOnHttpProgressListener().onHttpProgress(new HttpProgress().setStatus(HttpProgress.HttpStatus.START));
	}

	@Override
	protected HttpProgress doInBackground(HttpSession... params) {
		this.params = params;
		HttpResponse response = null;
		HttpUriRequest httpRequest = null;
		// Sessions run one after another, and the first failure returns at once: later sessions
		// are never sent, while earlier ones keep their response data.
		for (int i = 0; i < params.length; i++) {
			HttpSession session = params[i];
			AndroidHttpClient httpClient = null;
			try {
				// The extra holds the session index, so the second session reports CONNECT with
				// extra [1].
				publishProgress(new HttpProgress().setStatus(HttpProgress.HttpStatus.CONNECT).setExtra(i));
				httpRequest = null;
				// The default is POST when any parameter has been added and GET otherwise; the
				// choice is written back to the session.
				if (session.getHttpMethod() == null) {
					if (session.getParamPairList() != null)
						session.setHttpMethod(HttpSession.HttpMethod.POST);
					else
						session.setHttpMethod(HttpSession.HttpMethod.GET);
				}
				if (session.getHttpMethod() == HttpSession.HttpMethod.GET) {
					String url = session.getAddress();
					String paramStr = "";
					// With no parameters paramStr stays empty and the bare address is requested.
					if (session.getParamPairList() != null)
						paramStr = "?" + session.getParamData();
					Log.i(TAG + ":request", url + paramStr);
					httpRequest = new HttpGet(url + paramStr);
				} else if (session.getHttpMethod() == HttpSession.HttpMethod.POST) {
					String url = session.getAddress();
					Log.i(TAG + ":request", url);
					for (NameValuePair nv : session.getParamPairList()) {
						Log.i(TAG + ":postParams", nv.getName() + "=" + nv.getValue());
					}
					httpRequest = new HttpPost(url);
					((HttpPost) httpRequest).setEntity(new UrlEncodedFormEntity(session.getParamPairList(), "utf-8"));
				}
				// Runs after the request is built and before it is sent, so the listener can add
				// or change headers.
				if (session.getOnHttpHeaderListener() != null) {
					session.getOnHttpHeaderListener().onHttpHeaderRequest(httpRequest);
				}
				// Each session gets its own client, which the finally block closes.
				httpClient = AndroidHttpClient.newInstance("");
				// Both the connect and read timeouts are 15000 ms; expiry lands in the
				// CONNECT_TIME_OUT catches below.
				httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
				httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
				response = httpClient.execute(httpRequest);
				int retCode = response.getStatusLine().getStatusCode();
				// Called before the status check, so the listener also sees the headers of failed
				// responses.
				if (session.getOnHttpHeaderListener() != null) {
					session.getOnHttpHeaderListener().onHttpHeaderResponse(response);
				}
				// Any status other than 200, for example 404, ends the whole run with
				// RESPONSE_ERROR and the status code as extra.
				if (retCode != 200) {
					HttpProgress progress = new HttpProgress();
					progress.setStatus(HttpProgress.HttpStatus.ERROR);
					progress.setError(HttpProgress.HttpError.RESPONSE_ERROR);
					progress.setExtra(retCode);
					return progress;
				}
				// The default handler reads the body as a UTF-8 string.
				if (session.getResponseHandler() == null) {
					session.setResponseHandler(new HttpResponseHandlerString());
				}
				Object retObj = session.getResponseHandler().handleResponse(response);
				if (retObj instanceof String) {
					Log.i(TAG, "response=" + (String) retObj);
				}
				session.setResponseData(retObj);
			} catch (UnknownHostException e) {
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpProgress.HttpStatus.ERROR);
				progress.setError(HttpProgress.HttpError.CONNECT_FAILED);
				return progress;
			} catch (HttpHostConnectException e) {
				// HttpHostConnectException is a subclass of ConnectException, so its catch has to
				// come before the ConnectException catch to be reached.
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpProgress.HttpStatus.ERROR);
				progress.setError(HttpProgress.HttpError.CONNECT_FAILED);
				return progress;
			} catch (ConnectException e) {
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpProgress.HttpStatus.ERROR);
				progress.setError(HttpProgress.HttpError.CONNECT_FAILED);
				return progress;
			} catch (ConnectTimeoutException e) {
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpProgress.HttpStatus.ERROR);
				progress.setError(HttpProgress.HttpError.CONNECT_TIME_OUT);
				return progress;
			} catch (SocketTimeoutException e) {
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpProgress.HttpStatus.ERROR);
				progress.setError(HttpProgress.HttpError.CONNECT_TIME_OUT);
				return progress;
			} catch (Exception e) {
				// Covers every other failure, such as an IOException while reading the body.
				e.printStackTrace();
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpProgress.HttpStatus.ERROR);
				progress.setError(HttpProgress.HttpError.ERROR);
				return progress;

			} catch (OutOfMemoryError e) {
				// OutOfMemoryError is not an Exception, so it needs its own catch, for example
				// when a very large body is read into memory.
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpProgress.HttpStatus.ERROR);
				progress.setError(HttpProgress.HttpError.OUT_OF_MEMORY);
				return progress;
			} finally {
				// the client is only created after the request has been built
				if (httpClient != null)
					httpClient.close();
			}
		}
		// Reached only when every session got a 200 and its handler completed.
		return new HttpProgress().setStatus(HttpProgress.HttpStatus.FINISH);
	}

	@Override
	protected void onProgressUpdate(HttpProgress... progress) {
		// Every publishProgress call passes exactly one value, so only the first element is read.
		if (getOnHttpProgressListener() != null)
			getOnHttpProgressListener().onHttpProgress(progress[0]);
	}

	@Override
	protected void onPostExecute(HttpProgress progress) {
		if (progress != null) {
			if (getOnHttpProgressListener() != null)
				getOnHttpProgressListener().onHttpProgress(progress);
			// On ERROR only the progress listener is told; the callback listener runs just for
			// FINISH.
			if (progress.getStatus() == HttpProgress.HttpStatus.FINISH) {
				if (getOnHttpCallbackListener() != null) {
					getOnHttpCallbackListener().onHttpCallback(params);
				}
			}
		}
	}
}
