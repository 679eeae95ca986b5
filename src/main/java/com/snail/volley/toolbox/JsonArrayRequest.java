package com.snail.volley.toolbox;

import com.snail.volley.NetworkResponse;
import com.snail.volley.ParseError;
import com.snail.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A request for retrieving a {@link JSONArray} response body at a given URL.
 */
public class JsonArrayRequest extends JsonRequest<JSONArray> {

    /**
     * Creates a new request.
     * @param url URL to fetch the JSON at
     * @param errorListener Error listener, or null to ignore errors
     */
    public JsonArrayRequest(String url, Response.Listener<JSONArray> listener,
                            Response.ErrorListener errorListener) {
        // Issues a GET with no request body. The parsed array goes to the listener.
        super(Method.GET, url, null, listener, errorListener);
    }

    @Override
    protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        Response<JSONArray> result = null;
        try {
            // The body is decoded with the charset named in the response headers before it is
            // parsed as JSON.
            String jsonString = new String(response.data,
                                           HttpHeaderParser.parseCharset(response.headers));
            result = Response.success(new JSONArray(jsonString),
                                      HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Decode and parse failures both become a ParseError response, so the error listener
            // gets them and no exception escapes.
            result = Response.error(new ParseError(e));
        } catch (JSONException je) {
            result = Response.error(new ParseError(je));
        }
        return result;
    }
}
