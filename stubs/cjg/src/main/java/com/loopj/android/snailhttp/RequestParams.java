// Stand-in for the request parameters of the pay SDK's HTTP library (a fork of async-http that is
// not served): keeps string parameters in order and writes them as a URL-encoded form.
package com.loopj.android.snailhttp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class RequestParams {

    private final Map<String, String> urlParams = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        if (key != null && value != null)
            urlParams.put(key, value);
    }

    public void add(String key, String value) {
        if (key != null && value != null && !urlParams.containsKey(key))
            urlParams.put(key, value);
    }

    public void remove(String key) {
        urlParams.remove(key);
    }

    protected List<BasicNameValuePair> getParamsList() {
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        for (Map.Entry<String, String> e : urlParams.entrySet())
            list.add(new BasicNameValuePair(e.getKey(), e.getValue()));
        return list;
    }

    /** The parameters as key=value pairs joined by '&', URL-encoded in UTF-8. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (BasicNameValuePair p : getParamsList()) {
                if (p.getValue() == null)
                    continue;
                if (sb.length() > 0)
                    sb.append('&');
                sb.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(p.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
