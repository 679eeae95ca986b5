package com.tortetro.sdkhttp;

/**
 * The SDK's copy of the async response handler: hands on to the served library.
 */
public abstract class AsyncHttpResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
}
