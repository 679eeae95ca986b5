package com.snail.sdk.core.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.snail.sdk.core.entry.BaseEntry;
import com.snail.sdk.core.util.AlertUtil;
import com.snail.sdk.core.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

/**
 * 发送 BaseSession 请求: 在后台线程请求, 把返回内容解析为 session 的数据类型, 在主线程回调 session
 */
public class SnailHttpClient {

	private static String TAG = "SNAILSDK_SnailHttpClient";

	private static final int TIMEOUT = 15000;

	private final ExecutorService executor = Executors.newCachedThreadPool();

	private final Handler handler = new Handler(Looper.getMainLooper());

	public <T extends BaseEntry> void get(Context context, BaseSession<T> session) {
		send(context, session, false);
	}

	public <T extends BaseEntry> void post(Context context, BaseSession<T> session) {
		send(context, session, true);
	}

	private <T extends BaseEntry> void send(Context context, final BaseSession<T> session, final boolean post) {
		final String url = session.getRequestUrl();
		final String params = session.buildParams().toString();
		final boolean progress = session.isShowProgress();
		if (progress) {
			AlertUtil.showProgress(context, session.getLable());
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				int status = 0;
				T entry = null;
				String content = null;
				String error = null;
				try {
					String target = url;
					if (!post && params.length() > 0) {
						target = url + (url.contains("?") ? "&" : "?") + params;
					}
					LogUtil.i(TAG, (post ? "POST " : "GET ") + target);
					HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
					conn.setConnectTimeout(TIMEOUT);
					conn.setReadTimeout(TIMEOUT);
					if (post) {
						conn.setRequestMethod("POST");
						conn.setDoOutput(true);
						conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = conn.getOutputStream();
						out.write(params.getBytes("UTF-8"));
						out.close();
					}
					status = conn.getResponseCode();
					InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
					byte[] bytes = readAll(in);
					List<Header> headers = new ArrayList<Header>();
					for (Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet()) {
						if (h.getKey() == null)
							continue;
						for (String v : h.getValue())
							headers.add(new BasicHeader(h.getKey(), v));
					}
					conn.disconnect();
					content = new String(bytes, "UTF-8");
					if (status != HttpURLConnection.HTTP_OK) {
						error = "网络请求失败(" + status + ")";
					} else {
						entry = session.getCurrentClass().newInstance();
						entry.parseEntry(bytes, headers.toArray(new Header[0]));
					}
				} catch (Exception e) {
					LogUtil.e(TAG, String.valueOf(e));
					error = "网络连接失败，请稍后重试";
				}
				final int fStatus = status;
				final T fEntry = entry;
				final String fContent = content;
				final String fError = error;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (progress) {
							AlertUtil.hideProgress();
						}
						if (fError == null) {
							session.onSuccess(fStatus, fEntry, fContent);
						} else {
							session.onFailure(fStatus, fEntry, fContent, fError);
						}
					}
				});
			}
		});
	}

	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in == null)
			return out.toByteArray();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1)
			out.write(buf, 0, n);
		in.close();
		return out.toByteArray();
	}
}
