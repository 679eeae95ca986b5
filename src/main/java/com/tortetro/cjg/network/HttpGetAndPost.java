package com.tortetro.cjg.network;

import android.os.Handler;
import android.os.Message;

import com.tortetro.cjg.global.GlobalVar;
import com.tortetro.cjg.util.LogUtils;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Form POSTs to the store and the share services. doPost runs on its own thread and answers
 * through the handler: arg1 1 with the response text in obj, or arg1 -1 on any failure. The
 * other calls block and return the response text, or null on failure.
 */
public class HttpGetAndPost {

    public static final int POST_SUCCESS = 1;
    public static final int POST_FAIL = -1;

    public static void doPost(final String url, final Handler handler, final String params) {
        new Thread() {
            @Override
            public void run() {
                String result = post(url, params);
                Message msg = handler.obtainMessage();
                msg.arg1 = result == null ? POST_FAIL : POST_SUCCESS;
                msg.obj = result;
                msg.sendToTarget();
            }
        }.start();
    }

    public static String getPoints(String url, List<NameValuePair> pairs) {
        StringBuilder body = new StringBuilder();
        try {
            for (NameValuePair pair : pairs) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            return null;
        }
        return post(url, body.toString());
    }

    public static String shareWeibo(String url, String status, String accessToken) {
        return post(url, "access_token=" + accessToken + "&status=" + status);
    }

    /** Uploads the picture file as multipart form data with the status text. */
    public static String sharePic(String url, String picPath, String status, String accessToken) {
        String boundary = "----cjg" + System.currentTimeMillis();
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream out = conn.getOutputStream();
            writePart(out, boundary, "access_token", accessToken);
            writePart(out, boundary, "status", status);
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"pic\"; filename=\""
                    + new File(picPath).getName() + "\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes("UTF-8"));
            InputStream in = new FileInputStream(picPath);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.close();
            return read(conn);
        } catch (IOException e) {
            LogUtils.e("sharePic failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String post(String url, String params) {
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write((params == null ? "" : params).getBytes("UTF-8"));
            out.close();
            return read(conn);
        } catch (IOException e) {
            LogUtils.e("post " + url + " failed: " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(GlobalVar.resolveUrl(url)).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        return conn;
    }

    private static void writePart(OutputStream out, String boundary, String name, String value)
            throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                + value + "\r\n").getBytes("UTF-8"));
    }

    private static String read(HttpURLConnection conn) throws IOException {
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return null;
        }
        InputStream in = conn.getInputStream();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            copy(in, buf);
        } finally {
            in.close();
        }
        return buf.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) != -1) {
            out.write(b, 0, n);
        }
    }
}
