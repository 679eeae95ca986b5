/*
 * Runs each HttpSession in turn on the AsyncTask background thread: it builds a GET or POST
 * request from the session's address and parameter pairs, adds headers from the session's header
 * listener, executes the request with a new AndroidHttpClient and stores the handler's parsed
 * result on the session. Before each request it publishes a CONNECT progress that carries the
 * session index. The first non-200 status or exception stops the loop and returns an ERROR
 * progress. FINISH is returned only when every session succeeds, and HttpTask.onPostExecute turns
 * FINISH into the completion callback.
 */
package com.snail.util.net;

import android.net.http.AndroidHttpClient;
import android.util.Log;

import com.snail.util.net.HttpProgress.HttpError;
import com.snail.util.net.HttpProgress.HttpStatus;
import com.snail.util.net.HttpSession.HttpMethod;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.params.CoreConnectionPNames;

/**
 * Http Android Task <br>
 * 
 */
public class HttpAndroidTask extends HttpTask {

	private final static String logTag = HttpAndroidTask.class.getName();

	@Override
	protected HttpProgress doInBackground(HttpSession... params) {
		// Keeps the array so that onPostExecute can hand the same sessions to the callback
		// listener.
		this.params = params;
		// 1. build params
		for (int i = 0; i < params.length; i++) {
			// Subclasses may return a different object here; the request and the response data use
			// that returned object, while the default returns the same instance.
			HttpSession session = params[i].buildSession();
			AndroidHttpClient client = null;
			try {
				// Start connect
				publishProgress(new HttpProgress().setStatus(HttpStatus.CONNECT).setExtra(new Object[] { i }));

				// 3.get param pairs
				String targetUrl = null;
				HttpUriRequest request = null;
				// Must run before getHttpMethod is read: it fills in POST when parameter pairs
				// exist and GET otherwise.
				session.defaultHttpMethod();
				String address = session.getAddress();
				if (session.getHttpMethod() == HttpMethod.GET) {
					// With no pairs the URL is the bare address, with no "?" appended.
					String paramStr = "";
					if (session.getParamPairList() != null) {
						// Form encoding is used, so pairs a=1 and b="x y" give "?a=1&b=x+y".
						paramStr = "?" + URLEncodedUtils.format(session.getParamPairList(), "utf-8");
					}
					Log.i(logTag + ":request", address + paramStr);
					targetUrl = address + paramStr;
					request = new HttpGet(targetUrl);
				} else if (session.getHttpMethod() == HttpMethod.POST) {
					Log.i(logTag + ":request", address);
					for (NameValuePair paramPair : session.getParamPairList()) {
						Log.i(logTag + ":requestParams", paramPair.getName() + "=" + paramPair.getValue());
					}
					targetUrl = address;
					HttpPost post = new HttpPost(address);
					request = post;
					// The pairs are sent as a UTF-8 form body instead of in the URL.
					post.setEntity(new UrlEncodedFormEntity(session.getParamPairList(), "utf-8"));
				}

				// Headers are asked for fresh on every request; a null map adds none.
				if (session.getOnHttpHeaderListener() != null) {
					Map<String, String> headers = session.getOnHttpHeaderListener().onHttpHeaderRequest();
					if (headers != null) {
						Set<String> keys = headers.keySet();
						for (String key : keys) {
							request.addHeader(key, headers.get(key));
						}
					}
				}
				 
				client = AndroidHttpClient.newInstance("");
				
				// Both the connect and read timeouts are 15000 ms. Exceeding them surfaces as
				// ConnectTimeoutException or SocketTimeoutException, which map to CONNECT_TIME_OUT
				// below.
				client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
				client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
				HttpResponse response = client.execute(request);
				// 5. check response status
				StatusLine status = response.getStatusLine();
				// Any other status, even 204, ends the whole batch with RESPONSE_ERROR and the
				// code in extra[0], so later sessions are never sent.
				if (status.getStatusCode() != 200) {
					HttpProgress progress = new HttpProgress();
					progress.setStatus(HttpStatus.ERROR);
					progress.setError(HttpError.RESPONSE_ERROR);
					progress.setExtra(new Object[] { status.getStatusCode() });
					return progress;
				}

				// The response headers are flattened into a map; a repeated header name keeps only
				// its last value.
				if (session.getOnHttpHeaderListener() != null) {
					Header[] headers1 = response.getAllHeaders();
					Map<String, String> headers = new HashMap<String, String>();
					for (Header header : headers1) {
						headers.put(header.getName(), header.getValue());
					}
					session.getOnHttpHeaderListener().onHttpHeaderResponse(headers);
				}

				// 6.get the response data
				if (session.getResponseHandler() == null) {
					// The default handler stays stored on the session, so later runs of the same
					// session reuse it.
					session.setResponseHandler(new ResponseHandlerString());
				}
				Object obj = session.getResponseHandler().handleResponse(response);

				if (obj instanceof String) {
					Log.i(logTag + ":response", (String) obj);
				}
				session.setResponseData(obj);
				client.close();
			} catch (UnknownHostException e1) {
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpStatus.ERROR);
				progress.setError(HttpError.CONNECT_FAILED);
				return progress;
			} catch (HttpHostConnectException e) {
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpStatus.ERROR);
				progress.setError(HttpError.CONNECT_FAILED);
				return progress;
			} catch (ConnectException e) {
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpStatus.ERROR);
				progress.setError(HttpError.CONNECT_FAILED);
				return progress;
			} catch (ConnectTimeoutException e) {
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpStatus.ERROR);
				progress.setError(HttpError.CONNECT_TIME_OUT);
				return progress;
			} catch (SocketTimeoutException e) {
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpStatus.ERROR);
				progress.setError(HttpError.CONNECT_TIME_OUT);
				return progress;
			} catch (Exception e) {
				e.printStackTrace();
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpStatus.ERROR);
				progress.setError(HttpError.ERROR);
				return progress;
			} catch (OutOfMemoryError e) {
				HttpProgress progress = new HttpProgress();
				progress.setStatus(HttpStatus.ERROR);
				progress.setError(HttpError.OUT_OF_MEMORY);
				return progress;
			} finally {
				// Runs on every exit path, including the early returns above.
				if (client != null) {
					client.close();
				}
			}
		}

		// Reached only when every session completed without returning early.
		return new HttpProgress().setStatus(HttpStatus.FINISH);
	}

}
