/*
 * Builds and runs HTTP GET and POST requests through one shared Apache HttpClient, and answers
 * simple questions about the device's network and GPS state. initHttpClient must run before
 * getJson or handleData, since both read the static client. If it has not run, getJson logs and
 * returns an empty string, while handleData throws. Both request methods pass the URL through
 * GlobalVar.resolveUrl, send POST parameters as a UTF-8 form body, and read a 200 response body
 * line by line. buildUrl produces the GET query string that handleData needs in its URL, because
 * handleData's GET branch ignores its parameter map.
 */
package com.tortetro.cjg.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.tortetro.cjg.common.model.Data;
import com.tortetro.cjg.global.GlobalVar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 各种http调用方式
 * 
 */
public final class NetworkUtils {


    /**
     * Also serves as the lock object in initHttpClient.
     */
    private static final String TAG = NetworkUtils.class.getSimpleName();

    /**
     * 连接超时
     */
    private static final int HTTP_CONNECT_TIMEOUT_TIME = 3 * 1000;
    /**
     * socket超时
     */
    private static final int HTTP_SOCKET_TIMEOUT_TIME = 5 * 1000;
    /**
     * http请求类型GET
     */
    private static final String REQ_TYPE_GET = "GET";
    /**
     * http请求类型POST
     */
    private static final String REQ_TYPE_POST = "POST";



    // Snail: Http client init log message.
    private static final String INFO_MSG_INIT_CLIENT = "[snail] First init http client, and initialized successfully.";
    private static final String WARN_MSG_RE_INIT_CLIENT = "[snail] Re-init http client.";
    private static final String ERROR_MSG_CLIENT_NOT_INIT = "[snail] Http client has not be initialized.";

    private static final String ERROR_MSG_URL_ENCODED_ERROE = "[snail] An error has occurred when http post method try to encode url form entity.";
    private static final String ERROR_MSG_TYPE_INVALID = "[snail] The http method type is invalid, methodType=";
    private static final String ERROR_MSG_CONN_TIMEOUT = "[snail] Try to connect to server is timeout, please check the network first.";
    private static final String ERROR_MSG_CONN_ERROR = "[snail] An error has occurred when fetch data from http response.";

    /**
     * Shared by getJson and handleData. It stays null until initHttpClient runs and is not
     * replaced once set, because later init calls only log a warning.
     */
    private static HttpClient client = null;

    /**
     * Creates the shared client only when none exists. A second call logs a warning and keeps the
     * existing client with its settings.
     */
    public static void initHttpClient() {
        if (client != null) {
            LogUtils.w(WARN_MSG_RE_INIT_CLIENT);
        } else {
            synchronized (TAG) {
                // Instantiate an HttpClient
                HttpParams params = new BasicHttpParams();
                // Timeouts are in milliseconds: 3000 to open the connection and 5000 of silence
                // while waiting for data, after which a read fails with a socket timeout.
                HttpConnectionParams.setConnectionTimeout(params, HTTP_CONNECT_TIMEOUT_TIME);
                HttpConnectionParams.setSoTimeout(params, HTTP_SOCKET_TIMEOUT_TIME);
                client = new DefaultHttpClient(params);
                LogUtils.i(INFO_MSG_INIT_CLIENT);
            }
        }
    }
    
    /**
     * 获取线程安全的DefaultHttpClient实例
     * @return
     */
    public static DefaultHttpClient getThreadSafeClient() {

        // Builds a throwaway default client only to borrow its parameters and scheme registry. It
        // then returns a new client whose connections come from a ThreadSafeClientConnManager, so
        // one instance can serve several threads. This client is separate from the shared one and
        // does not get the timeouts that initHttpClient sets.
        DefaultHttpClient client = new DefaultHttpClient();
        ClientConnectionManager mgr = client.getConnectionManager();
        HttpParams params = client.getParams();
        client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, mgr.getSchemeRegistry()), params);
        return client;
    }
    
    /**
     * get json data from server via HTTP GET or POST
     * 
     * @param methodType "POST" or "GET"
     * @param webUrl
     * @param paramsMap
     * @return
     */
    @Deprecated
    public static String getJson(String methodType, String webUrl, Map<String, Object> paramsMap) {

        // Holds the response body. The early failure paths return it still empty, so callers see
        // an empty string rather than null.
        StringBuilder jsonStringBuilder = new StringBuilder();
        HttpUriRequest request = null;

        // valid request for HTTP GET method
        if (REQ_TYPE_GET.equals(methodType)) {

            // build HTTP GET parameters
            String params = "";
            if (paramsMap != null && !paramsMap.isEmpty()) {

                int count = 0;
                // Pairs follow the map's iteration order, with "&" between pairs but not after the
                // last one. Each value is URL-encoded.
                for (String key : paramsMap.keySet()) {
                    // String.valueOf turns a null value into the text "null" instead of failing,
                    // unlike the POST branch.
                    params += key + "=" + Uri.encode(String.valueOf(paramsMap.get(key)));
                    count++;
                    if (count < paramsMap.size()) {
                        params += "&";
                    }
                }
                if (!params.equals("")) {
                    params = "?" + params.replace("{2,}", "");
                }

                webUrl += params;

            }

            // Logged before GlobalVar.resolveUrl runs, so the log shows the URL as passed in plus
            // the query.
            LogUtils.d("[snail] http-get fullJsonUrl = " + webUrl);

            // initiate HTTP GET request
            request = new HttpGet(GlobalVar.resolveUrl(webUrl).replace(" ", "%20"));
        }

        // valid request for HTTP POST method
        else if (REQ_TYPE_POST.equals(methodType)) {

            // initiate HTTP POST request
            request = new HttpPost(GlobalVar.resolveUrl(webUrl));

            // build HTTP POST parameters
            if (paramsMap != null && !paramsMap.isEmpty()) {

                try {

                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    Set<String> keys = paramsMap.keySet();
                    for (String key : keys) {
                        // toString requires every value to be non-null. Values are not encoded by
                        // hand here because UrlEncodedFormEntity encodes the pairs.
                        params.add(new BasicNameValuePair(key, paramsMap.get(key).toString()));
                    }

                    // Snail: set http post param with charset "UTF-8".
                    ((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                    // getURI shows only the target address; the parameters travel in the body and
                    // do not appear in this log.
                    LogUtils.d("[snail] http-post fullJsonUrl = " + ((HttpPost) request).getURI().toString());

                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(ERROR_MSG_URL_ENCODED_ERROE, e);
                    return jsonStringBuilder.toString();
                }
            }
        } else {
            // Snail: illegal http request method
            LogUtils.e(ERROR_MSG_TYPE_INVALID + methodType);
            // Method names are compared case-sensitively, so "get" or "post" lands here and yields
            // an empty string without any request being sent.
            return jsonStringBuilder.toString();
        }

        try {
            HttpResponse response = null;

            // Snail: execute the HTTP request, and determine if response is
            // completed base on "HttpStatus code == 200".
            if (null == client) {
                // A missing client is reported by a log line and an empty result here, whereas
                // handleData throws in the same case.
                LogUtils.e(ERROR_MSG_CLIENT_NOT_INIT);
                return jsonStringBuilder.toString();
            }

            response = client.execute(request);

            // Any status other than 200, or a 200 with no entity, skips reading and ends with an
            // empty string.
            if (response != null && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                HttpEntity entity = response.getEntity();
                if (entity != null) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "UTF-8"),
                            8192);

                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips each line ending and a newline is put back, so "\r\n"
                        // endings become "\n". A body "abc" with no final newline comes back as
                        // "abc\n".
                        jsonStringBuilder.append(line + "\n");
                    }
                    reader.close();

                    return jsonStringBuilder.toString();

                }
            }

        } catch (SocketTimeoutException e) {
            // SocketTimeoutException is caught before the general catch so read timeouts get their
            // own log message. Both paths then return the builder as it stands.
            LogUtils.e(ERROR_MSG_CONN_TIMEOUT, e);
        } catch (Exception e) {
            LogUtils.e(ERROR_MSG_CONN_ERROR, e);
        }

        return jsonStringBuilder.toString();

    }



    /**
     * Like getJson, but returns a Data carrying the status code, the body and the ETag header
     * value instead of a bare string. For GET the parameter map is not used, so query parameters
     * must already be in webUrl, for example from buildUrl.
     */
    public static Data handleData(String methodType, String webUrl, Map<String, Object> paramsMap, String oldToken) {

        // Returned untouched on early failures, so setStatusCode has not been called on it when no
        // response arrived.
        Data data = new Data();
        StringBuilder jsonStringBuilder = new StringBuilder();
        HttpUriRequest request = null;

        // valid request for HTTP GET method
        if (REQ_TYPE_GET.equals(methodType)) {

            // initiate HTTP GET request
            request = new HttpGet(GlobalVar.resolveUrl(webUrl).replace(" ", "%20"));
        }

        // valid request for HTTP POST method
        else if (REQ_TYPE_POST.equals(methodType)) {

            // initiate HTTP POST request
            request = new HttpPost(GlobalVar.resolveUrl(webUrl));

            // build HTTP POST parameters
            if (paramsMap != null && !paramsMap.isEmpty()) {

                try {

                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    Set<String> keys = paramsMap.keySet();
                    for (String key : keys) {
                        params.add(new BasicNameValuePair(key, paramsMap.get(key).toString()));
                    }

                    // Snail: set http post param with charset "UTF-8".
                    ((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
                    LogUtils.d("[snail] http-post fullJsonUrl = " + ((HttpPost) request).getURI().toString());

                } catch (UnsupportedEncodingException e) {
                    LogUtils.e(ERROR_MSG_URL_ENCODED_ERROE, e);
                    return data;
                }
            }
        } else {
            // Snail: illegal http request method
            LogUtils.e(ERROR_MSG_TYPE_INVALID + methodType);
            return data;
        }

        try {
            HttpResponse response = null;

            // Snail: execute the HTTP request, and determine if response is
            // completed base on "HttpStatus code == 200".
            if (null == client) {
                // Only ClientProtocolException and IOException are caught below, so this exception
                // reaches the caller.
                throw new IllegalStateException("Http client has not be initialized.");
            }

            response = client.execute(request);

            if (response != null) {
            	int statusCode = response.getStatusLine().getStatusCode();
				// The status is stored for every response, but body and token are filled only for
				// 200. Other codes leave them unset.
				data.setStatusCode(statusCode);
				switch(statusCode){
				case HttpStatus.SC_OK:
                HttpEntity entity = response.getEntity();
                if (entity != null) {

                    BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent(), "UTF-8"),
                            8192);

                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        jsonStringBuilder.append(line + "\n");
                    }
                    // Stored before the reader closes. The text is the body with each line ended
                    // by a newline.
                    data.setJson(jsonStringBuilder.toString());
                    reader.close();

                }

              //通过消息头的ETag作为校验的凭证
            	Header[] headers = response.getAllHeaders();
            	// Every response header is logged at error level, one name:value line each, before
            	// the ETag is read.
            	for(Header header : headers){
            		LogUtils.e(header.getName()+":"+header.getValue());
            	}
            		// When the response carries no ETag header the token is left unset.
            		Header firstHeader = response.getFirstHeader("ETag");
            		if(firstHeader!=null){
            			String newToken = firstHeader.getValue();
            			data.setToken(newToken);
            	}
				}
            }

        } catch (ClientProtocolException e) {
            LogUtils.e(ERROR_MSG_CONN_TIMEOUT, e);
        } catch (IOException e) {
            LogUtils.e(ERROR_MSG_CONN_ERROR, e);
        }

        return data;

    }

    public static boolean postData(String url, String content) {
        return false;
    }

    /**
     * build a url from webUrl and paramsMap
     * for example:
     * webUrl = http://203.0.113.1/aaa
     * {"name":"tom","age": 12}
     * url = http://203.0.113.1/aaa?name=tom&age=12
     * @param webUrl
     * @param paramsMap
     * @return
     */
    public static String buildUrl(String webUrl, Map<String, Object> paramsMap) {
        // Rejects a null or empty URL with IllegalArgumentException.
        if (TextUtils.isEmpty(webUrl))
            throw new IllegalArgumentException("Url is empty");

        // build HTTP GET parameters
        String params = "";

        // With no parameters the URL comes back exactly as given, without a question mark.
        if (paramsMap == null || paramsMap.isEmpty())
            return webUrl;

        int count = 0;
        for (String key : paramsMap.keySet()) {
            // Same query building as getJson's GET branch: values are URL-encoded, keys are not,
            // and null values become "null".
            params += key + "=" + Uri.encode(String.valueOf(paramsMap.get(key)));
            count++;
            if (count < paramsMap.size()) {
                params += "&";
            }
        }

        if (!params.equals("")) {
            params = "?" + params.replace("{2,}", "");
        }

        // The query is appended as is. Unlike the request methods, this method does not pass
        // webUrl through GlobalVar.resolveUrl.
        webUrl += params;

        LogUtils.d("[snail] http-get fullJsonUrl = " + webUrl);


        return webUrl;
    }


    /**
     * 是否有可用网络互联
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // Stays false for a null context, a missing service or no network info.
        boolean result = false;
        if (context != null) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        // One network in CONNECTED state is enough. Other states, such as
                        // CONNECTING, count as unavailable.
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }
    
    /**
     * 获GPS是否已开启状态
     * @param context
     * @return
     */
    public static boolean isGpsEnabled(Context context) {
		
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// getProviders(true) lists only enabled providers, so the result is true whenever the GPS
		// provider is switched on, whether or not it has a fix.
		List<String> accessibleProviders = locationManager.getProviders(true);
		return accessibleProviders == null ? false : accessibleProviders.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * 判断wifi是否为当前上网方式
     * @param mContext
     * @return
     */
    public static boolean isWifiEnabled(Context mContext) {

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        // No active network, or an active one of another type such as mobile, gives false.
        if (activeNetInfo != null && (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI))

            return true;
        else
            return false;
    }

    public static int getActiveNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // -1 stands for no active network. Other values are ConnectivityManager type constants
        // such as TYPE_WIFI.
        return networkInfo != null ? networkInfo.getType() : -1;
    }

}
