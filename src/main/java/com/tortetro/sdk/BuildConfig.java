package com.tortetro.sdk;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
