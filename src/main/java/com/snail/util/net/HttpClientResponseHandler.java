/*
 * Parses a raw response stream into a value of type T.
 */
package com.snail.util.net;

import java.io.InputStream;

public interface HttpClientResponseHandler<T> {
  T handlerResponse(InputStream inputStream);
}
