/*
 * Downloads a captcha image on a background thread and shows it in a caller-supplied ImageView,
 * toggling a TextView between loading and retry messages. getPicture builds a timestamped URL,
 * stores both views and starts the worker Runnable. The worker saves the response cookie into
 * DataCache, keeps the image bytes in picByte and posts a result code to the Handler, which
 * decodes the bytes and updates the views. The view fields and picByte are therefore shared
 * between the worker thread and the handler's thread.
 */
package com.albedex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;
import com.albedex.data.DataCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class LoadCaptchaPicture {

    private TextView textView;
    private ImageView imageView;
    private String uri;
    private byte[] picByte;

    /**
     * A no-op while either view field is null. true shows the image and hides the text, while
     * false shows the underlined loading message.
     */
    public void setPicVisibile(Boolean isSuccess) {
        if (textView == null || imageView == null) return;
        if (isSuccess) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setText(Html.fromHtml("<u>" + ResUtil.getString("load_requesting") + "</u>"));
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }

    }

    public void getPicture(ImageView imageView, TextView textView) {
        String tempUrl = String.format("cyrorelHttpRequest://%s/Captcha.jpg", DataCache.getInstance().hostParams.hostBusiness);
        Calendar c = Calendar.getInstance();
        setPicVisibile(false);
        Map<String, Object> map = new HashMap<String, Object>();
        // The millisecond timestamp makes each request URL different, for example
        // ?date=1234567890123.
        map.put("date", "" + c.getTimeInMillis());
        uri = parseUrl(tempUrl, map);
        this.imageView = imageView;
        this.textView = textView;
        new Thread(runnable).start();
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds this
     * object, so it must be one whose looper may touch these views. what == 1 with non-null bytes
     * shows the image, and any other code shows the retry text.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (picByte != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(picByte, 0, picByte.length);
                    imageView.setImageBitmap(bitmap);
                    setPicVisibile(true);
                }
            } else {
                textView.setText(Html.fromHtml("<u>" + ResUtil.getString("load_fail_retry") + "</u>"));
            }
        }
    };
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message msg = new Message();
            try {
                URL url = new URL(uri);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setReadTimeout(20 * 1000);
                // The header is read before the status check, so the session cookie is kept even
                // when the response is not 200.
                String setcookie =conn.getHeaderField("set-cookie");
                if (setcookie != null){
                    // the cookie value ends at the first attribute separator, if any
                    int end = setcookie.indexOf(";");
                    // Example: a=1; Path=/ stores a=1, keeping the cookie name with its value.
                    String sessionID = end >= 0 ? setcookie.substring(0, end) : setcookie;
                    LogUtil.d("@SnailSDK", "LoadPic-sessionid received");
                    DataCache.getInstance().hostParams.picSessionID = sessionID;
                }

                // Only status 200 sets what to 1. Other statuses and IOExceptions set 0, and the
                // message is sent in either case.
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = is.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }
                    picByte = baos.toByteArray();
                    baos.close();
                    is.close();
                    msg.what = 1;
                } else {
                    msg.what = 0;
                }
            } catch (IOException e) {
                e.printStackTrace();
                msg.what = 0;
            }
            handle.sendMessage(msg);

        }
    };

    public static String parseUrl(String temp, Map<String, Object> param) {
        String url = temp;
        if (param == null || param.isEmpty()) {
            return url;
        }
        StringBuffer sb = new StringBuffer();
        try {
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(URLEncoder.encode(entry.getValue().toString(), "utf-8"));
                sb.append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        url += "?" + sb.toString();
        return url;
    }
}
