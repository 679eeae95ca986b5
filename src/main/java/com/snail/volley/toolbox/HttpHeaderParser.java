package com.snail.volley.toolbox;

/**
 * The served Volley's header parser (parseCacheHeaders, parseCharset) under this package's name.
 */
public class HttpHeaderParser extends com.android.volley.toolbox.HttpHeaderParser {
}
