/*
 * Stores one hosts string in a private preferences file named after the app package plus ".hosts";
 * it reads back as an empty string when unset.
 */
package com.snail.pay.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.util.BaseConfiguration;

public class SnailPayConfiguration extends BaseConfiguration {

	public SnailPayConfiguration(Context context) {
		super(context);
	}

	public static final String HOSTS = "hosts";

	@Override
	protected SharedPreferences getSharedPreferences(Context context) {
		// Mode 0 is MODE_PRIVATE.
		return context.getSharedPreferences(context.getPackageName() + "."
				+ HOSTS, 0);
	}

	public void setHosts(String hosts) {
		putString(HOSTS, hosts);
	}

	public String getHosts() {
		return getString(HOSTS, "");
	}
}
