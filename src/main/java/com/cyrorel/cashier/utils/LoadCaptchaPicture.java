/*
 * Downloads a captcha image over HTTP and shows it in a caller-supplied ImageView, with a TextView
 * serving as the loading or failure label. getPicture builds the request URL, stores the target
 * views and starts a background thread that runs runnable. That thread reads the bytes into
 * picByte, records any session cookie in DataCache, and posts a message to handle. The message's
 * what is 1 on success or 0 on failure, and handle then decodes and shows the image or shows the
 * failure text.
 */
package com.cyrorel.cashier.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrorel.cashier.data.DataCache;
import com.cyrorel.utils.LogUtil;
import com.cyrorel.utils.ResUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoadCaptchaPicture {

	/**
	 * Written by the download thread before the message is sent and read by the handler
	 * afterwards, so the handler sees the bytes of the latest completed download.
	 */
	private byte[] picByte;
	private ImageView imageView;
	private TextView textView;
	private String	uri;

	/**
	 * Created with no Looper argument, so it is bound to the thread that constructs this object;
	 * that must be a Looper thread such as the UI thread, because the views are touched here.
	 */
	Handler handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 触发消息,响应处理
			if (msg.what == 1) {
				// 从Byte数组解析图片
				if (picByte != null) {
					Bitmap bitmap = BitmapFactory.decodeByteArray(picByte, 0,
							picByte.length);
					imageView.setImageBitmap(bitmap);
					setPicVisible(true);
				}
			} else {
				textView.setText(Html.fromHtml(
						"<u>"+ResUtil.getString("snailcashier_text_load_captcha_picture_failed")+"</u>"));
			}

		}
	};



	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(uri)
						.openConnection();
				conn.setRequestMethod("GET");
				conn.setReadTimeout(20000); 
				// Reading a header makes the connection and sends the request; the cookie is taken
				// before the status is checked, so a session ID is stored even when the response
				// is not 200.
				String sessionID = conn.getHeaderField("set-cookie");
				if (sessionID != null) {
					// 只取第一个";"之前的cookie键值对
					int end = sessionID.indexOf(";");
					if (end >= 0)
						sessionID = sessionID.substring(0, end);
					if(DataCache.getInstance().isSandbox)
						LogUtil.d("@CyroRel.LoadCaptchaPicture", "sessionid received");
					// Only the first name=value pair is kept, e.g. "SID=abc; Path=/" becomes
					// "SID=abc".
					DataCache.getInstance().hostParams.sessionID = sessionID;
				}

				if (conn.getResponseCode() == 200) {
					InputStream is = conn.getInputStream();
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int len = 0;
					while (-1 != (len = is.read(buffer))) {
						bos.write(buffer, 0, len);
					}
					picByte = bos.toByteArray();
					bos.close();
					is.close();
					msg.what = 1;
				} else
					msg.what = 0;
			} catch (IOException e) {
				e.printStackTrace();
				msg.what = 0;
			}
			// Sent on every path, so the label ends up showing either the image or the failure
			// text.
			handle.sendMessage(msg);
		}
	};
	
	public void setPicVisible(Boolean visible){
		if(textView==null||imageView==null)
			return;
		if (visible) {
			textView.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
		}else {
			textView.setText(Html.fromHtml(
					"<u>"+ResUtil.getString("snailcashier_text_loading")+"</u>"));
			textView.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
		}
	}
	
	public void getPicture(ImageView image,TextView text){
		String url = "%s/Captcha.jpg";
		url = String.format(url, DataCache.getInstance().hostParams.hostCashier);
        Calendar now = Calendar.getInstance();
        setPicVisible(false);
		Map<String, Object> params = new HashMap<String, Object>();
		// The current time in milliseconds makes each request URL differ.
		params.put("date",""+now.getTimeInMillis());
		params.put("accountid", CommonUtil.getUUID());
		uri = parseUrl(url, params);
		imageView = image;
		textView = text;
		// The views are assigned before the thread starts, so the handler has targets when the
		// message arrives.
		Thread thread = new Thread(runnable);
		thread.start();
	}

	/**
	 * Values are URL-encoded with UTF-8 but keys are appended as given, and HashMap iteration
	 * decides pair order. For "h/Captcha.jpg" with accountid "a b" and date "1", the result is
	 * "h/Captcha.jpg?accountid=a+b&date=1" or the same with the pairs swapped. Null or empty
	 * params return the URL unchanged.
	 */
	public static String parseUrl(String ur, Map<String, Object> params) {
		String url = ur;
		if (params != null && !params.isEmpty()) {
			StringBuffer sb = new StringBuffer();
			try {

				Iterator<?> it = params.entrySet().iterator();
				for (; it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();
					String key = (String) entry.getKey();
					sb.append(key);
					sb.append("=");
					String value = entry.getValue().toString();
					value = URLEncoder.encode(value, "utf-8");
					sb.append(value).append("&");

				}
				// Drops the trailing "&" left after the last pair.
				sb.deleteCharAt(sb.length() - 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			url += ("?" + sb.toString());
		}
		return url;
	}
}
