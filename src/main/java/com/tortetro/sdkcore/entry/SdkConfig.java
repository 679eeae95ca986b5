package com.tortetro.sdkcore.entry;

import android.content.Context;

/**
 * The older name of the SDK settings used by the store's login flow: hands each value on to
 * SnailData, so both names hold the same settings.
 */
public class SdkConfig {
	private static SdkConfig instance;

	private SdkConfig() {
	}

	public static synchronized SdkConfig getInstance() {
		if (instance == null) {
			instance = new SdkConfig();
		}
		return instance;
	}

	public int getAppId() {
		return SnailData.getInstance().getAppId();
	}

	public void setAppId(int appId) {
		SnailData.getInstance().setAppId(appId);
	}

	public String getAppKey() {
		return SnailData.getInstance().getAppKey();
	}

	public void setContext(Context context) {
		SnailData.getInstance().setContext(context);
	}

	public static String getLoginUin(Context context) {
		return SnailData.getInstance().getLoginUin(context);
	}

	public static String getSessionId(Context context) {
		return SnailData.getInstance().getSessionId(context);
	}
}
