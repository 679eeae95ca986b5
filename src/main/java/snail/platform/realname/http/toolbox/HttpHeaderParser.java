package snail.platform.realname.http.toolbox;

/**
 * The served Volley's header parser (parseCacheHeaders, parseCharset) under this package's name.
 */
public class HttpHeaderParser extends com.android.volley.toolbox.HttpHeaderParser {
}
