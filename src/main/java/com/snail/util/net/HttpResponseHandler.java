package com.snail.util.net;

import org.apache.http.client.ResponseHandler;

/**
 * Http Response Handler <br>
 * 
 */

public interface HttpResponseHandler<T> extends HttpClientResponseHandler<T>, ResponseHandler<T> {

}
