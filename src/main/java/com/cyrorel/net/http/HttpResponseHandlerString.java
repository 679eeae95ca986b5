package com.cyrorel.net.http;

/**
 * 以UTF-8解码响应
 */
public class HttpResponseHandlerString extends com.cyrorel.net.HttpResponseHandlerString {
}
