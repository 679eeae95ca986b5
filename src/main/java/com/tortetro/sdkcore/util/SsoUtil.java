/*
 * Sends form-encoded POST requests to an SSO service on an AsyncTask and hands the parsed result
 * to listener callbacks on the main thread. postTGT posts the login data to the tickets path under
 * ssoRoot, and postST posts a service URL to an endpoint the caller gives. Both wrap the request
 * in SsoAsyncTask, whose background step is sendSSORequest. sendSSORequest builds a fresh
 * HttpClient per call and reads the Location header and bsid cookie from a 201 reply, or the body
 * of a 200 reply, into HttpsRes; for other statuses it returns null or throws.
 */
package com.tortetro.sdkcore.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.tortetro.sdkcore.entry.SnailData;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class SsoUtil {

    /**
     * Result of one request: response holds the Location value or the 200 body, and sessionid is
     * set only from a bsid cookie on a 201 reply.
     */
    public static class HttpsRes {
        String response;
        String sessionid;
    }


    public interface OnHttpsResListener {
        public void onHttpsResListener(HttpsRes res);
    }

    /**
     * The strings passed to execute are ignored; the URL and parameters come from the constructor.
     */
    public static class SsoAsyncTask extends AsyncTask<String, Void, HttpsRes> {

        private String url;
        private List<NameValuePair> paramPairs;
        private OnHttpsResListener onHttpsResListener;

        public SsoAsyncTask(String ssourl, List<NameValuePair> parampairs, OnHttpsResListener httpsResListener) {
            super();
            this.url = ssourl;
            this.paramPairs = parampairs;
            this.onHttpsResListener = httpsResListener;
        }

        @Override
        protected HttpsRes doInBackground(String... params) {
            // Any exception, including the 400 and 415 failures thrown by sendSSORequest, becomes
            // a null result for the listener.
            try {
                return sendSSORequest(url, paramPairs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(HttpsRes result) {
            super.onPostExecute(result);
            // Runs on the main thread; with a null listener the result is dropped.
            if (onHttpsResListener != null) {
                onHttpsResListener.onHttpsResListener(result);
            }
        }
    }


    /**
     * 回调接口
     */
    public interface SnailGetSSOListener {

        //获得TGT,TGC返回成功
        public void onGetTGTSuccess(String serviceTicket, String sessionId);

        //获得ST返回成功
        public void onGetStSuccess(String serviceTicket);

        //token获取返回失败
        public void onFail(String message, Throwable throwable);
    }


    public static void postTGT(String token, String sessionid, String uuid,
                               String gameId, final SnailGetSSOListener listener) {
        String requestUrl = ssoRoot() + "/v1/tickets";

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("aid", token));
        params.add(new BasicNameValuePair("bSessionId", sessionid));
        params.add(new BasicNameValuePair("uuid", uuid));
        params.add(new BasicNameValuePair("gameId", gameId));


        // The listener is called without a null check, so callers must pass one. Success needs a
        // non-empty response text, so a null result or an empty Location value goes to onFail.
        new SsoAsyncTask(requestUrl, params,
                new OnHttpsResListener() {

                    @Override
                    public void onHttpsResListener(HttpsRes response) {
                        if (response != null && !TextUtils.isEmpty(response.response)) {
                            listener.onGetTGTSuccess(response.response, response.sessionid);
                        } else {
                            listener.onFail("获取失败", new Exception());
                        }

                    }
                }

        ).execute("");
    }

    /** the SSO service: the root named by the string resource "sso_host" when it is set */
    private static String ssoRoot() {
        Context context = SnailData.getInstance().getContext();
        // A null context or a missing resource leaves id at 0, which selects the built-in default
        // root.
        int id = context == null ? 0 : context.getResources().getIdentifier("sso_host", "string", context.getPackageName());
        return id == 0 ? "https://sso.gamevendor.example" : context.getString(id);
    }

    public static void postST(String serviceURL, String requestUrl, final SnailGetSSOListener listener) {
        // Without a listener, no request is sent.
        if (listener == null) {
            return;
        }

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("service", serviceURL));
        new SsoAsyncTask(requestUrl, params,
                new OnHttpsResListener() {

                    @Override
                    public void onHttpsResListener(HttpsRes response) {
                        String serviceTicket = null;
                        if (response != null) {
                            serviceTicket = response.response;
                        }
                        // Called even when the request failed, with a null ticket, so
                        // onGetStSuccess must handle null.
                        listener.onGetStSuccess(serviceTicket);

                    }
                }

        ).execute("");
    }

    public static HttpClient getNewHttpClient() {
        try {
            // Any exception while building the configured client falls back to a plain
            // DefaultHttpClient. The result is therefore a DefaultHttpClient in both branches,
            // which sendSSORequest relies on when it casts.
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            SchemeRegistry registry = new SchemeRegistry();
            // Registers HTTP on port 80 and HTTPS on 443, with a thread-safe connection manager
            // that shares the UTF-8 parameters.
            registry.register(new Scheme("http", PlainSocketFactory
                    .getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(
                    params, registry);

            return new DefaultHttpClient(ccm, params);
        } catch (Exception e) {
            return new DefaultHttpClient();
        }
    }

    public static HttpsRes sendSSORequest(String ssoUrl,
                                          List<NameValuePair> aParamsList) throws Exception {
        HttpResponse response = null;
        String respString = null;
        HttpClient httpClient = getNewHttpClient();

        HttpPost post = new HttpPost(ssoUrl);
        // A connect timeout of 15 s and a socket read timeout of 20 s are set on the client's
        // parameters before execute.
        httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15 * 1000);
        httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 20 * 1000);
        post.setHeader("Content-Type", "application/x-www-form-urlencoded");
        // A null or empty list sends the POST without a body.
        if (aParamsList != null && aParamsList.size() > 0) {
            UrlEncodedFormEntity encodedFormEntity = new UrlEncodedFormEntity(
                    aParamsList, HTTP.UTF_8);
            post.setEntity(encodedFormEntity);
        }

        response = httpClient.execute(post);

        int statusCode = response.getStatusLine().getStatusCode();
        LogUtil.d("TAG", "sso statusCode = " + statusCode);

        if (statusCode == 201) {
            HttpsRes res = new HttpsRes();

            DefaultHttpClient httpclient = (DefaultHttpClient) httpClient;

            // Only the first cookie named bsid is kept.
            List<Cookie> cookies = httpclient.getCookieStore().getCookies();
            for (Cookie cookie : cookies) {
                if ("bsid".equals(cookie.getName())) {
                    res.sessionid = cookie.getValue();
                    LogUtil.d("TAG", cookie.getName() + " received");
                    break;
                }
            }

            // 没有Location头时按普通响应处理
            Header[] hs = response.getAllHeaders();
            for (Header h : hs) {

                // The first Location header returns at once. A 201 without one falls through to
                // the body read below and, since it is not 200, ends as null.
                if ("Location".equals(h.getName())) {
                    res.response = h.getValue();
                    LogUtil.d("TAG", h.getName() + " received");
                    return res;

                }
            }
        }

        // Reached for every status except a 201 that carried a Location header.
        respString = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
        if (statusCode == 200) {
            HttpsRes res = new HttpsRes();
            res.response = respString;
            return res;
        } else if (statusCode == 400 || statusCode == 415) {
            // Thrown to signal rejected credentials; SsoAsyncTask catches it and passes null on.
            throw new Exception("账号验证失败！statues=" + statusCode);
        }
        // Any other status, such as 500, yields null.
        return null;
    }
}
