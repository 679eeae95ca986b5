/*
 * Reads a response as text. The HttpResponse path decodes the entity as UTF-8, while the stream
 * path reads line by line with the platform default charset and joins the lines without
 * separators.
 */
package com.snail.util.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.util.EntityUtils;

/**
 * String Response Handler <br>
 * 
 */
public class ResponseHandlerString implements HttpResponseHandler<String> {

	@Override
	public String handleResponse(HttpResponse httpResponse) throws ClientProtocolException, IOException {
		return EntityUtils.toString(httpResponse.getEntity(), "utf-8");
	}

	@Override
	public String handlerResponse(InputStream inputStream) {
		BufferedReader reader = null;
		try {
			// With no charset given, InputStreamReader uses the platform default, unlike the
			// explicit UTF-8 above.
			reader = new BufferedReader (new InputStreamReader(inputStream));
			StringBuilder sb = new StringBuilder();
			String data = null;
			// readLine strips line terminators, so "a\nb" yields "ab".
			while ((data = reader.readLine()) != null) {
				sb.append(data);
			}
			return sb.toString();
		} catch (IOException e) {
			throw sneakyThrow(e);
		} finally {
			if (reader != null) {
				try {
					// Closing the reader also closes the caller's stream.
					reader.close();
				} catch (IOException e) {
					throw sneakyThrow(e);
				}
			}
		}
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because of erasure the cast is unchecked, so the original checked IOException propagates
		// unchanged. The RuntimeException return type lets callers write throw in front of the
		// call.
		throw (T) thrown;
	}

}
