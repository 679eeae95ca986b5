package com.snail.sdk.core;

import android.content.Context;

/**
 * SDK运行环境, 保存应用的Context
 */
public class SnailEngine {

	private static SnailEngine engine;

	private Context applicationContext;

	private SnailEngine() {
	}

	public static synchronized SnailEngine getEngine() {
		if (engine == null)
			engine = new SnailEngine();
		return engine;
	}

	public Context getApplicationContext() {
		return applicationContext;
	}

	public void setApplicationContext(Context applicationContext) {
		this.applicationContext = applicationContext;
	}
}
