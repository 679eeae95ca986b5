/*
 * Process-wide uncaught-exception handler that posts a crash report, waits two seconds and then
 * passes the exception to the handler that was the default when this object was built. The report
 * is JSON with the app id, package name, several Build fields and the full stack trace.
 */
package com.snail.util;

import android.os.Build;
import android.text.TextUtils;

import com.snail.SnailApp;
import com.snail.sdk.core.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONObject;

public final class GlobalExceptionHandler implements Thread.UncaughtExceptionHandler {

	private String appId;
	/**
	 * The field is static, so a non-empty url given to any constructor replaces it for every
	 * instance.
	 */
	private static String logUrl = "http://203.0.113.12:8888/Spread/crash/log.wn";

	public final static String QUERY_URL = "http://203.0.113.12:8888/Spread/crash/list.wn";

	/**
	 * Captured at construction, so installing this object as the default afterwards still chains
	 * to the earlier handler and not to itself.
	 */
	private java.lang.Thread.UncaughtExceptionHandler defaultHandler = Thread
			.getDefaultUncaughtExceptionHandler();

	public GlobalExceptionHandler(String appId, String url) {
		this.appId = appId;
		if (!TextUtils.isEmpty(url)) {
			logUrl = url;
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		LogUtil.e("GlobalExceptionHandler", "Caught Global Exception, "
				+ ex.getMessage(), ex);

		// Collect error report
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The stack trace is written into a memory buffer and decoded with the platform default
		// charset.
		PrintStream printStream = new PrintStream(baos);
		ex.printStackTrace(printStream);
		String crashDetails = new String(baos.toByteArray());

		JSONObject postParams = new JSONObject();

		try {
			postParams.put("AppId", appId);

			String appPackage = SnailApp.getContext().getPackageName();
			postParams.put("AppPackage", appPackage);

			postParams.put("Product", Build.PRODUCT);
			postParams.put("Device", Build.DEVICE);
			postParams.put("Board", Build.BOARD);
			postParams.put("CpuAbility", Build.CPU_ABI);

			postParams.put("Manufacturer", Build.MANUFACTURER);
			postParams.put("Brand", Build.BRAND);
			postParams.put("Model", Build.MODEL);

			postParams.put("SDK", Build.VERSION.SDK);

			postParams.put("CrashDetails", crashDetails);

			StringBuilder builder = new StringBuilder();
			// The body is "jsonString=" followed by the raw JSON text, without URL encoding.
			builder.append("jsonString=").append(postParams.toString());
			LogUtil.d("GlobalExceptionHandler", "post params is " + builder);

			HttpUtil.postError(logUrl, builder.toString(), null);
		} catch (Exception e) {
			LogUtil.e("GlobalExceptionHandler", "post error is "
					+ e.getMessage(), e);
		}

		try {
			// The pause runs before chaining, so the report attempt gets two seconds; an interrupt
			// only ends the wait early.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Chaining to the earlier handler keeps the normal crash handling after the report.
		defaultHandler.uncaughtException(thread, ex);
	}
}
