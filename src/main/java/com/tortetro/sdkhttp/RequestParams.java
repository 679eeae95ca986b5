package com.tortetro.sdkhttp;

/**
 * The SDK's copy of the request parameters: hands on to the served library.
 */
public class RequestParams extends com.loopj.android.http.RequestParams {
}
