/*
 * Logs in against a single sign-on ticket service over HTTPS in two steps. getTicketGrantingTicket
 * posts the username and password and, on status 201, extracts the ticket from the response body.
 * getServiceTicket posts a service name to that ticket's URL and returns the body on status 200.
 * Both go through doRequest, which sends the session's parameters as a URL-encoded form and stores
 * the status and body back on the same session. Any failure along the way makes the public methods
 * return null.
 */
package com.cyrorel.util;

import android.util.Log;

import com.cyrorel.net.HttpPair;
import com.cyrorel.net.HttpResponseHandlerString;
import com.cyrorel.net.HttpSession;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

public class SSOLogin {

	private static final String TAG = "@CyroRel." + SSOLogin.class.getSimpleName();

	public String getTicketGrantingTicket(String username, String password) {
		try {
			HttpSession httpSession = new HttpSession();
			httpSession.setAddress("https://sso.billing.example/v1/tickets");
			httpSession.addParam("username", username);
			httpSession.addParam("password", password);
			// If doRequest returns null, the next line throws and the catch below turns that into
			// a null result.
			httpSession = this.doRequest(httpSession);

			if (httpSession.getResponseCode() == 201) {
				// The pattern must match the whole body, and "." does not cross line breaks, so
				// the body has to be a single line. The group takes the text after the last '/'
				// inside action="...". Example: action=".../tickets/TGT-1" yields "TGT-1".
				Pattern pattern = Pattern
						.compile(".*action=\".*/(.*?)\".*");
				Matcher matcher = pattern.matcher((String) httpSession
						.getResponseData());
				if (matcher.matches()) {
					return matcher.group(1);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getServiceTicket(String ticketGrantingTicket, String service) {
		try {
			HttpSession httpSession = new HttpSession();
			httpSession.setAddress("https://sso.billing.example/v1/tickets/"
					+ ticketGrantingTicket);
			httpSession.addParam("service", service);
			httpSession = this.doRequest(httpSession);

			if (httpSession.getResponseCode() == 200) {
				return (String) httpSession.getResponseData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private HttpSession doRequest(HttpSession httpSession) {
		try {
			String serverUrl = httpSession.getAddress();

			// POST参数
			StringBuilder params = new StringBuilder();
			if (httpSession.getRequestParams() != null) {
				for (int i = 0; i < httpSession.getRequestParams().size(); i++) {
					HttpPair pair = (HttpPair) httpSession.getRequestParams()
							.get(i);
					// 参数之间使用&拼接
					if (i != 0) {
						params.append("&");
					}
					params.append(pair.getName())
							.append("=")
							.append(URLEncoder.encode(pair.getValue(), "utf-8"));
				}
			}

			// 使用URL和enctype="application/x-www-form-urlencoded"的方式
			URL url = new URL(serverUrl);
			HttpsURLConnection connection = (HttpsURLConnection) url
					.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setDoInput(true);
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			connection.setRequestProperty("Connection", "keep-alive");
			connection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			// The declared length and the written body both use getBytes() with the default
			// charset, so they agree.
			connection.setRequestProperty("Content-Length",
					String.valueOf(params.toString().getBytes().length));

			OutputStream os = connection.getOutputStream();
			try {
				os.write(params.toString().getBytes());
				os.flush();
			} catch (Exception e) {
				// A write failure is only logged, and the code still goes on to read the response
				// code.
				Log.e(TAG, "", e);
			} finally {
				os.close();
				os = null;
			}

			// 获取返回码
			int responseCode = connection.getResponseCode();
			Log.d(TAG + ":responseCode", String.valueOf(responseCode));
			httpSession.setResponseCode(responseCode);

			// 获取返回内容
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			try {
				byte[] buffer = new byte[1024];
				int length;
				while (-1 != (length = is.read(buffer))) {
					bo.write(buffer, 0, length);
				}
				byte[] byteData = bo.toByteArray();

				// When no handler is set, a string handler is installed, which the public methods
				// rely on when they cast the data to String.
				if (httpSession.getResponseHandler() == null) {
					httpSession
							.setResponseHandler(new HttpResponseHandlerString());
				}
				// 解析返回内容
				httpSession.setResponseData(httpSession.getResponseHandler()
						.handleResponse(byteData));

			} catch (Exception e) {
				Log.e(TAG, "", e);
			} finally {
				is.close();
				is = null;
				bo.close();
				bo = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return httpSession;
	}

}
