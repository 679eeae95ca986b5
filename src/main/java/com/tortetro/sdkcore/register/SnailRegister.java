package com.tortetro.sdkcore.register;

import android.content.Context;

import com.tortetro.sdkcore.entry.SnailData;

/**
 * Base of the register requests: they work on the SDK's context.
 */
public abstract class SnailRegister {
	protected String TAG = "SnailRegister";
	protected Context context;

	protected SnailRegister() {
		context = SnailData.getInstance().getContext();
	}
}
