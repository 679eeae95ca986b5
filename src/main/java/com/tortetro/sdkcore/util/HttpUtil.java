/*
 * Static helpers that run HTTP GET and form-encoded POST requests and report the results on the UI
 * thread. They also build external-storage paths and provide an AsyncTask subclass that relays
 * download results. get and post each start a new thread that calls doHttpAction, which chooses
 * GET when content is null and POST otherwise. The outcome is posted through one shared
 * main-looper handler, so HttpCallbackListener methods run on the UI thread. The send* methods are
 * public and blocking, so they can also be called directly from a background thread.
 */
package com.tortetro.sdkcore.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * http工具类
 */
public class HttpUtil {
    public static final String TAG = "HttpUtil";
    
    /**
     * 下载图片
     */
    public static final String PIC_DIR = "pic";//图片
    
    /**
     * main handle, for run in ui thread
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    
    
    /**
     * 请求数据接口 GET
     * @param url
     * @param callback
     *            HttpCallbackListener,可以为空 <br>
     *            through <code>HttpCallbackListener</code> void onSuccess(String response); void onFailure(String message, Throwable e);
     */
    public static void get(final String url, final HttpCallbackListener callback) {
        // Each call starts its own unpooled thread and returns no handle to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doHttpAction(url, null, callback);
            }
        }).start();
    }
    
    
    /**
     * 请求数据接口 POST
     * @param url 接口
     * @param content 内容
     * @param callback
     *            HttpCallbackListener,可以为空 <br>
     *            through <code>HttpCallbackListener</code> void onSuccess(String response); void onFailure(String message, Throwable e);
     */
    public static void post(final String url, final String content, final HttpCallbackListener callback) {
        // Passing null content here sends a GET, because doHttpAction chooses the method by
        // whether content is null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                doHttpAction(url, content, callback);
            }
        }).start();
    }

    
    /**
     * 下载图片文件
     */
    public static DownloadTask download(Context context, String url, String dir, String file, HttpDownloadListener listener){
        boolean sdCardExist = isMountedSDCard();
        if(sdCardExist){
            DownloadTask task = new DownloadTask(listener);
            // The three strings reach doInBackground as params[0], params[1] and params[2];
            // AsyncTask requires execute to be called on the main thread.
            task.execute(url, dir, file);
            return task;
        }
        // Returns null after the toast, so callers must check the result before using the task.
        SnailUtil.showToast("未发现SD卡");
        return null;
    }

    private static void doHttpAction(final String url, final String content, final HttpCallbackListener callback){
        try {
            // Declared final so the anonymous Runnable below can capture it.
            final String response;
            if(content == null){
                response = sendGetRequest(url);
            } else {
                response = sendPostRequest(url, content);
            }
            // The callback null check runs inside the posted Runnable on the UI thread, so a null
            // callback still posts a message but is otherwise ignored.
            handler.post(new Runnable() {    
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }
            });
            
        }catch (final Exception e) {
            // Any Exception from either request, including ones thrown while parsing content in
            // sendPostRequest, arrives here; e.getMessage() may be null for some exception types.
            handler.post(new Runnable() {    
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onFailure(e.getMessage(), e);
                    }
                }
            });
        } 
    }
    
    /**
     * Splits content into key=value pairs joined by '&' and sends them as UTF-8 URL-encoded form
     * fields; for example "a=1&b" yields (a,"1") and (b,""). Blocks the calling thread.
     */
    public static String sendPostRequest(String url, String content)
            throws Exception {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        String[] pairs = null;
        if (content.contains("&")) {
            pairs = content.split("&");
            if (pairs != null && pairs.length > 0) {
                for (String p : pairs) {
                    // Only the first two parts are used, so "k=x=y" gives value "x", and "=v"
                    // gives an empty key.
                    String entry[] = p.split("=");
                    String key = "";
                    String value = "";
                    if (entry.length == 1) {
                        key = entry[0];
                        value = "";
                    } else {
                        key = entry[0];
                        value = entry[1];
                    }
                    params.add(new BasicNameValuePair(key, value));
                }
            }
        } else {
            // Without '&', content must contain '=' followed by a non-empty value. "k" or "k="
            // splits into one element, because split drops trailing empty strings, and entrys[1]
            // then throws ArrayIndexOutOfBoundsException, which doHttpAction reports as a failure.
            String[] entrys = content.split("=");
            String key = entrys[0];
            String value = entrys[1];
            params.add(new BasicNameValuePair(key, value));
        }
        // Values are percent-encoded here, so content must hold raw text; an already encoded "%20"
        // would be sent as "%2520".
        UrlEncodedFormEntity tmpEntity = new UrlEncodedFormEntity(params,
                HTTP.UTF_8);
        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(tmpEntity);
        // Both HttpClient timeouts are in milliseconds: 15 s to connect and 20 s of socket
        // inactivity while waiting for data.
        client.getParams().setParameter("http.connection.timeout", 15000);
        client.getParams().setParameter("http.socket.timeout", 20000);
        HttpResponse response = client.execute(httpPost);
        // DefaultHttpClient does not throw on 4xx or 5xx status codes, so error bodies come back
        // as normal text. The charset comes from the response's Content-Type, with UTF-8 as the
        // fallback.
        return EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
    }
    
    /**
     * Same parsing and encoding as sendPostRequest, but the caller supplies the connect timeout
     * (outTime) and socket timeout (readTime) in milliseconds; for these HttpClient parameters 0
     * means no timeout.
     */
    public static String sendPostRequestTime(String url, String content,int outTime,int readTime)
            throws Exception {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        String[] pairs = null;
        if (content.contains("&")) {
            pairs = content.split("&");
            if (pairs != null && pairs.length > 0) {
                for (String p : pairs) {
                    String entry[] = p.split("=");
                    String key = "";
                    String value = "";
                    if (entry.length == 1) {
                        key = entry[0];
                        value = "";
                    } else {
                        key = entry[0];
                        value = entry[1];
                    }
                    params.add(new BasicNameValuePair(key, value));
                }
            }
        } else {
            String[] entrys = content.split("=");
            String key = entrys[0];
            String value = entrys[1];
            params.add(new BasicNameValuePair(key, value));
        }
        UrlEncodedFormEntity tmpEntity = new UrlEncodedFormEntity(params,
                HTTP.UTF_8);
        HttpClient client = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        httpPost.setEntity(tmpEntity);
        client.getParams().setParameter("http.connection.timeout", outTime);
        client.getParams().setParameter("http.socket.timeout", readTime);
        HttpResponse response = client.execute(httpPost);
        return EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
    }
    
    /**
     * Blocking GET. A status of 400 or more makes getInputStream throw IOException, so the caller
     * gets an exception instead of the error body.
     */
    public static String sendGetRequest(String url) throws Exception {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            URL api = new URL(url);
            connection = (HttpURLConnection) api.openConnection();
            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            connection.connect();
            InputStream in = connection.getInputStream();
            // With no charset given, InputStreamReader decodes using the platform default, not the
            // charset named in the response headers.
            reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips line terminators, so lines are joined with no separator: "a\nb"
            // becomes "ab".
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } finally{
            if(reader != null){
                reader.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
    
    /**
     * 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
     * @return true sd卡存在
     */
    public static boolean isMountedSDCard() {
        // Only MEDIA_MOUNTED, which is readable and writable, counts; a read-only mount returns
        // false.
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        return sdCardExist;
    }
    /*
     * 获取sd 下完成的路径
     */
    public static String getFullPath(String dir, String original, String md5) {
        // Collapses doubled slashes, so dir "pic/" gives ".../pic//photo-abc.png" before the
        // replace and ".../pic/photo-abc.png" after it. When getFileName returns null, the last
        // path segment becomes the text "null".
        return (getDirPath(dir)+"/"+getFileName(original, md5)).replace("//", "/");
    }
    /*
     * 获取文件夹路径 
     */
    public static String getDirPath(String dir) {
        String dirPath = Environment.getExternalStorageDirectory().getPath()+"/"+dir;
        File file = new File(dirPath);
        if(!file.exists()){
            // Creates missing parent directories as a side effect; the mkdirs result is not
            // checked, so the path is returned whether or not creation succeeded.
            file.mkdirs();
        }
        return dirPath;
    }
    /*
     * 获取文件名
     */
    public static String getFileName(String original, String md5){
        // Null and empty input both return null before any index search.
        if(TextUtils.isEmpty(original)){
            return null;
        }
        int start = original.lastIndexOf("/");
        int end = original.lastIndexOf(".");
        if(start != -1 && end > start){
            // Inserts the md5 before the extension. For example, "/img/photo.png" with "abc" gives
            // "photo-abc.png". The result is null when the text has no "/" or no "." after the last "/".
            return original.substring(start+1, end)+"-"+md5+original.substring(end);
        } else {
            return null;
        }
    }
    
    /**
     * http请求返回接口
     */
    public static interface HttpCallbackListener {
        /**
         * 当http请求返回时正常返回后回调
         * @param response
         *            返回结果
         */
        void onSuccess(String response);

        /**
         * 当http请求出错后回调
         * @param message
         * @param e 
         */
        void onFailure(String message, Throwable e);
    }
    
    /**
     * download http接口
     */
    public static interface HttpDownloadListener {
        /**
         * 下载完毕后回调传入下载图片的地址
         * @param url 图片地址
         */
        void onCompleted(String url);

        /**
         * 出错后会回调
         * @param message
         * @param e 
         */
        void onFailure(String message, Throwable e);
        /**
         * 刷新进度
         * @param progress 当前进度
         */
        void onProgress(int progress);
    }
    
    /**
     * Both onProgressUpdate and onPostExecute run on the UI thread and forward to the listener
     * only when it is not null.
     */
    public static class DownloadTask extends AsyncTask<String, Integer, String>{
        boolean interrupt = false;
        /**
         * Read in onPostExecute, where a failure is reported only when this is set.
         */
        Exception error;
        
        HttpDownloadListener listener;
        
        public DownloadTask(HttpDownloadListener listener){
            this.listener = listener;
        }
        
        @Override
        protected String doInBackground(String... params) {
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Only the first value is forwarded, so each publishProgress call must pass at least
            // one value.
            int len = values[0];
            if(listener != null){
                listener.onProgress(len);
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result with no stored error produces no callback at all.
            if(result != null){
                if(listener != null){
                    listener.onCompleted(result);
                }
            } else {
                if(listener != null){
                    if(error != null){
                        listener.onFailure(error.getMessage(), error);
                    }
                }
            }
        }
        
        /**
         * Only sets the flag; it does not call AsyncTask.cancel, so the task's lifecycle and
         * callbacks are unaffected.
         */
        public void interrupt(){
            interrupt = true;
        }
        
    }
    
}
