/*
 * Sends one HttpSession on a new background thread with HttpURLConnection and delivers an
 * HttpResult to the listener on the main thread. The parameters become either the session's JSON
 * string or URL-encoded form pairs joined with "&". They are added as a query for GET, written as
 * the body for POST, and not sent for DELETE. Status 200 or 201 is read in full, converted by the
 * session's response handler and stored in the session. Other statuses read the error stream and
 * report RESPONSE_ERROR, and thrown exceptions map to error kinds. cancel sets a flag that is
 * checked only at fixed points.
 */
package com.cyrorel.net.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cyrorel.net.http.HttpResult.HttpError;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.OsUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class HttpConnect {

	private final static String TAG = "@CyroRel.Http";

	/**
	 * Holds the session from the latest request; each worker thread copies it when created, so a
	 * later request call does not change a running one.
	 */
	private HttpSession httpSession;
	/**
	 * A null timeout means the 15000 ms default is used.
	 */
	private Integer connectTimeoutMillis;
	private Integer readTimeoutMillis;
	/**
	 * Nothing here resets this flag, so after cancel every later request on this instance reports
	 * CANCEL once it reaches the first check.
	 */
	private boolean isCancel;
	protected OnHttpResultListener onHttpResultListener;

	public void setOnHttpResultListener(OnHttpResultListener onHttpResultListener) {
		this.onHttpResultListener = onHttpResultListener;
	}

	public void setConnectTimeout(int timeout) {
		this.connectTimeoutMillis = timeout;
	}

	public void setReadTimeout(int timeout) {
		this.readTimeoutMillis = timeout;
	}

	public void cancel() {
		isCancel = true;
	}

	public boolean isCancelled() {
		return isCancel;
	}

	public void request(HttpSession httpSession) {
		// A null session is ignored, and no callback is posted.
		if (httpSession == null) {
			return;
		}
		this.httpSession = httpSession;
		requestThread();
	}

	private void requestThread() {
		new Thread() {
			// This snapshot keeps the thread bound to its own session even if
			// HttpConnect.this.httpSession is reassigned.
			private final HttpSession httpSession = HttpConnect.this.httpSession;

			@Override
			public void run() {
				try {
					String address = httpSession.getAddress();
					SSLSocketFactory mySSLSocketFactory = httpSession.getMySSLSocketFactory();
					StringBuilder requestParams = new StringBuilder();
					// JSON text is used only when it is non-empty; otherwise the parameter string
					// stays empty.
					if (httpSession.getContentType() == HttpSession.ContentType.JSON) {
						//Json
						if (httpSession.getJsonRequestParams() != null && httpSession.getJsonRequestParams().length() > 0) {
							requestParams.append(httpSession.getJsonRequestParams());
						}
					} else {
						//Form
						if (httpSession.getRequestParams() != null) {
							for (HttpPair pair : httpSession.getRequestParams()) {
								if (requestParams.length() > 0) {
									requestParams.append("&");
								}
								// Only values are encoded and names are appended as they are; for
								// example, the pair (q, "a b") becomes "q=a+b".
								requestParams.append(pair.getName()).append("=").append(URLEncoder.encode(pair.getValue(), "utf-8"));
							}
						}
					}
					//验证Session请求方式
					httpSession.defaultHttpMethod();
					// If the method is none of GET, POST or DELETE, conn stays null, and the
					// timeout call below throws, which ends in an ERROR result.
					HttpURLConnection conn = null;
					if (httpSession.getHttpMethod() == HttpSession.HttpMethod.GET) {
						if (!TextUtils.isEmpty(requestParams)) {
							address += "?" + requestParams.toString();
						}
						LogUtil.i(TAG, "request:" + address);
						URL url = new URL(address);
						// A session socket factory forces the HttpsURLConnection cast, so it needs
						// an https address.
						if (mySSLSocketFactory != null) {
							conn = (HttpsURLConnection) url.openConnection();
							((HttpsURLConnection) conn).setSSLSocketFactory(httpSession.getMySSLSocketFactory());
						} else if (address.startsWith("https")) {
							conn = (HttpsURLConnection) url.openConnection();
						} else {
							conn = (HttpURLConnection) url.openConnection();
						}
						conn.setRequestMethod("GET");
						// GET carries its parameters in the URL, so no body is sent.
						conn.setDoOutput(false);
						conn.setDoInput(true);
					} else if (httpSession.getHttpMethod() == HttpSession.HttpMethod.POST) {
						LogUtil.i(TAG, "request:" + address);
						if (httpSession.getContentType() == HttpSession.ContentType.JSON) {
							LogUtil.d(TAG, "requestParams:" + httpSession.getJsonRequestParams());
						} else if (httpSession.getRequestParams() != null) {
							for (HttpPair pair : httpSession.getRequestParams()) {
								LogUtil.d(TAG, "requestParams:" + pair.getName() + "=" + pair.getValue());
								// Only parameter names go to the saved log file, while the debug
								// log shows name=value.
								OsUtil.saveLog("requestParams:" + pair.getName());
							}
						}
						URL url = new URL(address);
						if (mySSLSocketFactory != null) {
							conn = (HttpsURLConnection) url.openConnection();
							((HttpsURLConnection) conn).setSSLSocketFactory(httpSession.getMySSLSocketFactory());
						} else if (address.startsWith("https")) {
							conn = (HttpsURLConnection) url.openConnection();
						} else {
							conn = (HttpURLConnection) url.openConnection();
						}
						conn.setRequestMethod("POST");
						conn.setDoOutput(true);
						conn.setDoInput(true);
					} else if (httpSession.getHttpMethod() == HttpSession.HttpMethod.DELETE) {
						LogUtil.i(TAG, "request:" + address);
						URL url = new URL(address);
						if (mySSLSocketFactory != null) {
							conn = (HttpsURLConnection) url.openConnection();
							((HttpsURLConnection) conn).setSSLSocketFactory(httpSession.getMySSLSocketFactory());
						} else if (address.startsWith("https")) {
							conn = (HttpsURLConnection) url.openConnection();
						} else {
							conn = (HttpURLConnection) url.openConnection();
						}
						conn.setRequestMethod("DELETE");
					}
					OsUtil.saveLog("request:" + httpSession.getAddress());
					// Each timeout falls back to 15000 ms when none was set.
					conn.setConnectTimeout(connectTimeoutMillis != null ? connectTimeoutMillis : 15000);
					conn.setReadTimeout(readTimeoutMillis != null ? readTimeoutMillis : 15000);
					if (httpSession.getRequestHeaders() != null) {
						for (HttpPair pair : httpSession.getRequestHeaders()) {
							conn.setRequestProperty(pair.getName(), pair.getValue());
						}
					}
					conn.setRequestProperty("Connection", "keep-alive");
					if (httpSession.getHttpMethod() == HttpSession.HttpMethod.POST) {
						// Headers must be set before getOutputStream opens the connection, because
						// HttpURLConnection rejects header changes after it connects.
						conn.setRequestProperty("Content-Length", String.valueOf(requestParams.toString().getBytes().length));
						OutputStream out = conn.getOutputStream();
						try {
							if (httpSession.getContentType() == HttpSession.ContentType.JSON) {
								out.write(requestParams.toString().getBytes("UTF-8"));
							} else {
								out.write(requestParams.toString().getBytes());
							}
							out.flush();
						} catch (Exception e) {
							OsUtil.saveCrashInfo2File(e);
							LogUtil.e(TAG, "", e);
						} finally {
							out.close();
						}
					}
					//socket连接被取消
					if (isCancelled()) {
						LogUtil.i(TAG, "responseError:" + HttpResult.HttpError.CANCEL.toString());
						onResult(new HttpResult(httpSession).setHttpError(HttpError.CANCEL));
						return;
					}
					int code = conn.getResponseCode();
					LogUtil.i(TAG, "responseCode:" + String.valueOf(code));
					OsUtil.saveLog("responseCode:" + code);
					httpSession.setResponseCode(code);
					// Only 200 and 201 count as success; for example, 204 or any redirect status
					// that is not followed goes to the error branch.
					if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_CREATED) {
						Map<String, List<String>> map = conn.getHeaderFields();
						for (String key : map.keySet()) {
							String s = map.get(key).toString();
							// A List's toString gives "[a, b]", and stripping the brackets stores
							// multi-value headers as "a, b".
							s = s.substring(1, s.length() - 1);
							httpSession.addResponseHeaders(key, s);
						}
						if (isCancelled()) {
							LogUtil.i(TAG, "responseError:" + HttpResult.HttpError.CANCEL.toString());
							onResult(new HttpResult(httpSession).setHttpError(HttpError.CANCEL));
							return;
						}
						InputStream in = conn.getInputStream();
						ByteArrayOutputStream bout = new ByteArrayOutputStream();
						try {
							// The body is read in 1024-byte chunks into memory, so a large body
							// can raise OutOfMemoryError, which is caught below.
							byte buffer[] = new byte[1024];
							int len = 0;
							while ((len = in.read(buffer)) != -1) {
								bout.write(buffer, 0, len);
							}
							byte[] bytes = bout.toByteArray();
							if (httpSession.getResponseHandler() == null) {
								// The default string handler is stored on the session, so later
								// reads with the same session reuse it.
								httpSession.setResponseHandler(new HttpResponseHandlerString());
							}
							Object responseData = httpSession.getResponseHandler().handleResponse(bytes);
							httpSession.setResponseData(responseData);
							if (responseData instanceof String) {
								LogUtil.i(TAG, "response:" + responseData);
							}
						} catch (Exception e) {
							LogUtil.e(TAG, "", e);
							OsUtil.saveCrashInfo2File(e);
							// Rethrowing lets the outer catch blocks turn the failure into an
							// error result.
							throw e;
						} finally {
							in.close();
							bout.close();
						}
						// On a late cancel, the response data is already stored in the session,
						// but the result still reports CANCEL.
						if (isCancelled()) {
							LogUtil.i(TAG, "responseError:" + HttpResult.HttpError.CANCEL.toString());
							onResult(new HttpResult(httpSession).setHttpError(HttpError.CANCEL));
							return;
						}
						onResult(new HttpResult(httpSession));
					} else {
						// When there is no error stream, the response data is left unset and only
						// the status is reported.
						if (conn.getErrorStream() != null) {
							httpSession.setErrorInputStream(conn.getErrorStream());
							InputStream in = conn.getErrorStream();
							ByteArrayOutputStream bout = new ByteArrayOutputStream();
							try {
								byte buffer[] = new byte[1024];
								int len = 0;
								while ((len = in.read(buffer)) != -1) {
									bout.write(buffer, 0, len);
								}
								byte[] bytes = bout.toByteArray();
								if (httpSession.getResponseHandler() == null) {
									httpSession.setResponseHandler(new HttpResponseHandlerString());
								}
								Object responseData = httpSession.getResponseHandler().handleResponse(bytes);
								httpSession.setResponseData(responseData);
								if (responseData instanceof String) {
									LogUtil.i(TAG, "response:" + responseData);
								}
							} catch (Exception e) {
								LogUtil.e(TAG, "", e);
								OsUtil.saveCrashInfo2File(e);
							} finally {
								in.close();
								bout.close();
							}
						}
						// The status code is passed both as the HTTP status and as the extra
						// value.
						onResult(new HttpResult(httpSession).setHttpError(HttpError.RESPONSE_ERROR).setHttpStatusCode(code)
								.setExtra(code));
					}
				} catch (UnknownHostException e) {
					// UnknownHostException and SocketException both map to CONNECT_FAILED.
					OsUtil.saveCrashInfo2File(e);
					LogUtil.i(TAG, "responseError:" + HttpResult.HttpError.CONNECT_FAILED.toString());
					onResult(new HttpResult(httpSession).setHttpError(HttpError.CONNECT_FAILED).setHttpErrorException(e));
				} catch (SocketException e) {
					OsUtil.saveCrashInfo2File(e);
					LogUtil.i(TAG, "responseError:" + HttpResult.HttpError.CONNECT_FAILED.toString());
					onResult(new HttpResult(httpSession).setHttpError(HttpError.CONNECT_FAILED).setHttpErrorException(e));
				} catch (SocketTimeoutException e) {
					// SocketTimeoutException extends InterruptedIOException, not SocketException,
					// so the branch above does not catch it.
					OsUtil.saveCrashInfo2File(e);
					LogUtil.i(TAG, "responseError:" + HttpResult.HttpError.CONNECT_TIME_OUT.toString());
					onResult(new HttpResult(httpSession).setHttpError(HttpError.CONNECT_TIME_OUT).setHttpErrorException(e));
				} catch (Exception e) {
					OsUtil.saveCrashInfo2File(e);
					LogUtil.i(TAG, "responseError:" + HttpResult.HttpError.ERROR.toString());
					LogUtil.w(TAG, e);
					onResult(new HttpResult(httpSession).setHttpError(HttpError.ERROR).setHttpErrorException(e));
				} catch (OutOfMemoryError e) {
					// OutOfMemoryError is an Error, not an Exception, so it needs its own catch
					// after the general one.
					OsUtil.saveCrashInfo2File(e);
					LogUtil.i(TAG, "responseError:" + HttpResult.HttpError.OUT_OF_MEMORY.toString());
					onResult(new HttpResult(httpSession).setHttpError(HttpError.OUT_OF_MEMORY));
				}
			}
		}.start();
	}

	/**
	 * Results are posted to the main looper, so listeners run on the UI thread; with no listener
	 * set, the result is dropped.
	 */
	private void onResult(final HttpResult httpResult) {
		if(onHttpResultListener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					onHttpResultListener.onHttpResult(httpResult);
				}
			});
		}
	}
}
